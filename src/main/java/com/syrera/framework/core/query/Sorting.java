/*
 * Accessors for an order-by string and a sort type string.
 */
package com.syrera.framework.core.query;

public interface Sorting {

	String getOrderBy();

	void setOrderBy(String orderBy);

	String getSortType();

	void setSortType(String sortType);

}
