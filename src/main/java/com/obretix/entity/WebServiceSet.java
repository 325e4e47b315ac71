package com.obretix.entity;

import org.codehaus.jackson.JsonNode;

/**
 * Outcome of one web-service call: whether the call went through, the JSON text of its "return"
 * element parsed into a JsonNode, or the error text when it did not.
 */
public class WebServiceSet {
	private boolean success;
	private JsonNode resultDataForJson;
	private String errorMessage;
	/**
	 * A result built locally rather than parsed from JSON.
	 */
	private Object resultDataForObject;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public JsonNode getResultDataForJson() {
		return resultDataForJson;
	}

	public void setResultDataForJson(JsonNode resultDataForJson) {
		this.resultDataForJson = resultDataForJson;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public Object getResultDataForObject() {
		return resultDataForObject;
	}

	public void setResultDataForObject(Object resultDataForObject) {
		this.resultDataForObject = resultDataForObject;
	}
}
