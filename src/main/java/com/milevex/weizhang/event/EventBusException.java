/*
 * Unchecked exception that carries only a message, so throwing it needs no throws clause.
 */
package com.milevex.weizhang.event;

public class EventBusException extends RuntimeException {
    public EventBusException(String detailMessage) {
        super(detailMessage);
    }
}
