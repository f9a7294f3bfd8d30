/*
 * Receives SlideView states: 1 on press, then 2 if released open, else 0.
 */
package com.ellalio.library.view.animation;

import android.view.View;

/**
 * QQ滑动组件事件监听器
 */
public interface SlideStateListener {

    void onStateChanged(View slideView, int state);
}
