/*
 * Wraps commons-lang3 uncapitalize, e.g. FileResourceInfo becomes fileResourceInfo; only the first
 * character changes.
 */
package com.syrera.common.util;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * @classname StringTools
 */
public class StringTools {

	private StringTools() {
	}

	public static String firstLowerCaps(String str) {
		return StringUtils.uncapitalize(str);
	}

}
