/*
 * Accessors for a page number and a row count, plus a shared constant of -1.
 */
package com.syrera.framework.core.query;

public interface Paging {

	public static final int UNPAGING = -1;

	int getPage();

	void setPage(int page);

	int getRows();

	void setRows(int rows);

}
