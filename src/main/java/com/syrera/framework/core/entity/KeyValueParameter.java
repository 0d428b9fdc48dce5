/*
 * A mutable, serializable name-value pair. The parameter map builders use each pair's name as a
 * map key and its value as that key's entry. Serializing a pair succeeds only when the value held
 * at runtime is itself serializable.
 */
package com.syrera.framework.core.entity;

import java.io.Serializable;

/**
 * 键值对参数
 * @classname KeyValueParameter
 */
public class KeyValueParameter<T> implements Serializable {

	private static final long serialVersionUID = -6776092245256128705L;
	// 参数名
	private String paraName;
	// 参数值
	private T paraValue;

	public KeyValueParameter(String paraName, T paraValue) {
		this.paraName = paraName;
		this.paraValue = paraValue;
	}

	public String getParaName() {
		return paraName;
	}

	public void setParaName(String paraName) {
		this.paraName = paraName;
	}

	public T getParaValue() {
		return paraValue;
	}

	public void setParaValue(T paraValue) {
		this.paraValue = paraValue;
	}

	@Override
	public String toString() {
		return "KeyValueParameter [paraName=" + paraName + ", paraValue="
				+ paraValue + "]";
	}

}
