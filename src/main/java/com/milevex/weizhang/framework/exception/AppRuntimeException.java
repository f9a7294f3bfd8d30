/*
 * Unchecked counterpart of AppException, likewise built only without a message.
 */
package com.milevex.weizhang.framework.exception;

public class AppRuntimeException extends RuntimeException {

	public AppRuntimeException() {
		super();
	}

}
