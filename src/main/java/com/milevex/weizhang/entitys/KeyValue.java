/*
 * Plain holder for a string key and a string value. Both start null and change only through the
 * setters.
 */
package com.milevex.weizhang.entitys;

/**
 * 键值对。
 * 
 */
public class KeyValue {

	/**
	 * 键。
	 */
	private String key;
	/**
	 * 值。
	 */
	private String value;

	public KeyValue() {
		super();
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
