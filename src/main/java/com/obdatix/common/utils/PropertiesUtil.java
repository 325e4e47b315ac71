package com.obdatix.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the settings in config.properties, which ships on the class path beside this class.
 */
public class PropertiesUtil {
	private static final String FILE = "/com/obdatix/common/utils/config.properties";

	/**
	 * The value of key, or null when the file or the key is missing.
	 */
	public static Object readPropertiesByKey(String key) {
		Properties properties = new Properties();
		try (InputStream in = PropertiesUtil.class.getResourceAsStream(FILE)) {
			if (in == null)
				return null;
			properties.load(in);
		} catch (IOException e) {
			return null;
		}
		return properties.getProperty(key);
	}
}
