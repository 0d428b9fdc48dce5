/*
 * Data-access contract for one entity type. Its query method takes a string-keyed parameter map,
 * the shape the parameter map builders return.
 */
package com.syrera.framework.core.ibatis;

import com.syrera.common.exception.FrameException;

import java.util.List;
import java.util.Map;

/**
 * 
 * @classname IMapper
 */
public interface IMapper<T> {

	void insert(T t);

	void delete(String id);

	void delete(T t);

	void update(T t);

	int total(T t);
	
	List<T> query(Map<String, Object> parametersMap);

	T find(String id) throws FrameException;
}
