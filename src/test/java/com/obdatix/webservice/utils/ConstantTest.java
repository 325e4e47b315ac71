/*
 * Checks that Constant.main prints the operation code table as JSON, that the code-to-name lookup
 * agrees with it, and that the web base path comes from its setting.
 */
package com.obdatix.webservice.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ConstantTest {
	@Test
	public void mainPrintsTheCodeTableAsJson() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Standard output is captured as UTF-8 so the Chinese names survive, and the finally block
		// restores it even if main throws.
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			Constant.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		JsonNode list = new ObjectMapper().readTree(buf.toString("UTF-8")).get("list");
		assertEquals(Constant.getOperationCode().size(), list.size());
		boolean found = false;
		for (JsonNode item : list)
			found |= "0001".equals(item.get("value").asText()) && "登录".equals(item.get("key").asText());
		assertTrue(found);
		assertEquals("登录", Constant.operationCode2name("0001"));
		// An unknown code gives null rather than a name.
		assertNull(Constant.operationCode2name("9999"));
	}

	@Test
	public void webBasePathComesFromTheShippedSetting() {
		Constant.webBasePath = null;
		assertEquals("http://203.0.113.10:8080/obdatix/", Constant.getWebBasePath());
	}
}
