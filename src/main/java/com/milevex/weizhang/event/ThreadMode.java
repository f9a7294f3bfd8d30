/*
 * Lists four thread modes; declaration order fixes each constant's ordinal.
 */
package com.milevex.weizhang.event;

public enum ThreadMode {
    PostThread,
    MainThread,
    BackgroundThread,
    Async
}
