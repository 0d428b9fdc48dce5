/*
 * Service-level contract for one entity type, in which every operation may throw FrameException.
 * Its query takes an example entity with start, end and ordering instead of a raw map.
 */
package com.syrera.framework.core.ibatis;

import com.syrera.common.exception.FrameException;

import java.util.List;

/**
 * 
 * @classname IService
 */
public interface IService<T> {

	void add(T t) throws FrameException;

	void delete(String id) throws FrameException;

	void delete(T t) throws FrameException;

	void update(T t) throws FrameException;

	T find(String id) throws FrameException;

	int total(T t) throws FrameException;

	List<T> query(T t, Integer start, Integer end, String orderBy) throws FrameException;

}
