package com.obretix.utility;

import android.content.Context;
import android.os.Message;

import com.obretix.entity.WebServiceSet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Calls the SOAP 1.1 web services of the backend. set = {url, namespace, operation}; properties
 * and values pair up by index and become the operation's child elements. The reply's "return"
 * element holds JSON text. When the system property ws.server (host:port) is set, the request
 * goes to that host and port instead of the one in the URL.
 */
public class WsTool {
	private static final int TIMEOUT = 15000;
	private static WsTool instance = null;
	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * Builds the result of callForJson on success; only the JsonNode overload is called.
	 */
	public interface CallbackWhenSuccess {
		Object callback(String data, Message msg);

		Object callback(WebServiceSet webServiceSet, Message msg);

		Object callback(JsonNode jNode, Message msg);
	}

	private WsTool() {
	}

	public static synchronized WsTool getInstance() {
		if (instance == null)
			instance = new WsTool();
		return instance;
	}

	/**
	 * Synchronous call: never throws, the outcome is in the returned WebServiceSet.
	 */
	public WebServiceSet callWebServiceForJson(Context context, String[] set, String[] properties, Object[] values) {
		WebServiceSet result = new WebServiceSet();
		try {
			String url = toServer(set[0]);
			StringBuilder body = new StringBuilder();
			body.append("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>");
			body.append("<ns:").append(set[2]).append(" xmlns:ns=\"").append(escape(set[1])).append("\">");
			for (int i = 0; properties != null && i < properties.length; i++) {
				body.append('<').append(properties[i]).append('>');
				body.append(values[i] == null ? "" : escape(String.valueOf(values[i])));
				body.append("</").append(properties[i]).append('>');
			}
			body.append("</ns:").append(set[2]).append("></soap:Body></soap:Envelope>");

			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			conn.setRequestProperty("SOAPAction", set[1] + set[2]);
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				result.setErrorMessage("服务器错误(" + conn.getResponseCode() + ")");
				return result;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			for (int n; (n = in.read(b)) > 0;)
				buf.write(b, 0, n);
			in.close();
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(buf.toByteArray()));
			NodeList nodes = doc.getElementsByTagNameNS("*", "return");
			if (nodes.getLength() == 0)
				nodes = doc.getElementsByTagName("return");
			if (nodes.getLength() == 0) {
				result.setErrorMessage("服务器返回数据格式错误");
				return result;
			}
			result.setResultDataForJson(mapper.readTree(nodes.item(0).getTextContent()));
			result.setSuccess(true);
		} catch (Exception e) {
			result.setErrorMessage("网络连接失败，请检查网络");
		}
		return result;
	}

	/**
	 * Calls on a pooled thread, then sends msg: arg1 = 1 and obj = the callback's result when
	 * resultcode > 0, else arg1 = -1 and obj = the server's resultmsg or the error text.
	 */
	public void callForJson(final Context context, final String[] set, final String[] properties, final Object[] values, final Message msg, final CallbackWhenSuccess callback) {
		ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
			public void run() {
				msg.arg1 = -1;
				WebServiceSet webServiceSet = callWebServiceForJson(context, set, properties, values);
				if (webServiceSet.isSuccess()) {
					JsonNode jNode = webServiceSet.getResultDataForJson();
					try {
						if (jNode.path("resultcode").getIntValue() > 0) {
							msg.obj = callback.callback(jNode, msg);
							msg.arg1 = 1;
						} else {
							msg.obj = jNode.path("resultmsg").getTextValue();
						}
					} catch (RuntimeException e) {
						msg.obj = "服务器返回数据格式错误";
					}
				} else {
					msg.obj = webServiceSet.getErrorMessage();
				}
				msg.sendToTarget();
			}
		});
	}

	/**
	 * The url, sent to the host and port of the ws.server setting when it is set.
	 */
	public static String toServer(String url) {
		String server = System.getProperty("ws.server");
		if (server != null && server.length() > 0) {
			url = url.replaceFirst("^(https?://)[^/]+", "$1" + server);
		}
		return url;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
