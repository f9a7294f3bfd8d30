/*
 * Unchecked base exception, built with or without a detail message, that DbException and
 * ViewException extend.
 */
package com.milevex.weizhang.framework.db.exception;

public class AfeiException extends RuntimeException {

	public AfeiException() {
	}

	public AfeiException(String detailMessage) {
		super(detailMessage);
	}

}
