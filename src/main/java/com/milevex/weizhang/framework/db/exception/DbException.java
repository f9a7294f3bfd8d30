/*
 * Unchecked database exception extending AfeiException; the message constructor also keeps the
 * text in a private field.
 */
package com.milevex.weizhang.framework.db.exception;

public class DbException extends AfeiException {
	private String message;
	public DbException() {
	}

	public DbException(String detailMessage) {
		super(detailMessage);
		message = detailMessage;
	}

}
