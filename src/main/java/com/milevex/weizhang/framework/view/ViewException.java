/*
 * Unchecked view-layer exception extending AfeiException; the message constructor also stores the
 * text privately.
 */
package com.milevex.weizhang.framework.view;

import com.milevex.weizhang.framework.db.exception.AfeiException;

public class ViewException extends AfeiException {
	private String message;
	public ViewException() {
	}

	public ViewException(String detailMessage) {
		super(detailMessage);
		message = detailMessage;
	}

}
