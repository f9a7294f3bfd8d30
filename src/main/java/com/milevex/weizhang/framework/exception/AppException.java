/*
 * Checked exception with only a no-argument constructor, so it carries no message.
 */
package com.milevex.weizhang.framework.exception;

public class AppException extends Exception {
	
	public AppException() {
		super();
	}
	
}
