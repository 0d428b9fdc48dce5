/*
 * Contract that turns any object into a map of string keys and values.
 */
package com.syrera.framework.core.convert;

import java.util.Map;

/**
 * 
 * @classname Converter
 */
public interface Converter {

	public Map<String, String> convert(Object t);
}
