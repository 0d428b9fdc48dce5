/*
 * Contract for a total count and one ordered slice of results.
 */
package com.syrera.framework.core.query;

import java.util.List;

/**
 * @classname QuerysExecutor
 */
public interface QuerysExecutor<T> {

	int getTotal();

	List<T> getResultList(int offset, int limit, String orderBy);

}
