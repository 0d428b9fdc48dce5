/*
 * Holds one page of results together with a total record count. The list is copied in the
 * constructor and again on each read, so callers cannot change the stored list through either
 * reference.
 */
package com.syrera.framework.core.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @classname QueryEntity
 */
public class QueryEntity<T> {

	// 查询结果集
	private List<T> dataList;
	// 总记录数
	private int total;

	public QueryEntity(List<T> dataList, int total) {
		this.dataList = new ArrayList<T>(dataList);
		this.total = total;
	}

	public int getTotal() {
		return total;
	}

	public List<T> getDataList() {
		return new ArrayList<T>(dataList);
	}

	@Override
	public String toString() {
		return "QueryEntity [dataList=" + dataList + ", total=" + total + "]";
	}

}
