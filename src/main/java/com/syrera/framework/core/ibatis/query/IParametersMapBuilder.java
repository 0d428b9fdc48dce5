/*
 * Contract for turning name-value pairs, or a single object, into a query parameter map. The
 * overloads that take start, end and ordering also add paging entries, and the others carry only
 * the pairs, optionally with an ordering.
 */
package com.syrera.framework.core.ibatis.query;

import com.syrera.framework.core.entity.KeyValueParameter;

import java.util.Map;

/**
 * 
 * @classname IParametersMapBuilder
 */
public interface IParametersMapBuilder<T> {

	Map<String, Object> build(KeyValueParameter<T> parameter, int start,
			int end, String orderBy);

	Map<String, Object> build(KeyValueParameter<T>[] parameters, int start,
			int end, String orderBy);

	Map<String, Object> build(T t, int start, int end, String orderBy);

	Map<String, Object> build(KeyValueParameter<T>[] parameters);

	Map<String, Object> build(KeyValueParameter<T>[] parameters, String orderBy);
}
