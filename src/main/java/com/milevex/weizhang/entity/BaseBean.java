/*
 * Reply fields that every callback tests, comparing code with "00". The class is Serializable, so
 * beans can travel in Intent extras.
 */
package com.milevex.weizhang.entity;

import java.io.Serializable;

/**
 * 接口返回的公共部分：code（"00" 为成功）和 message
 */
public class BaseBean implements Serializable {

	protected String code;
	protected String message;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
