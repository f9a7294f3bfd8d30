/*
 * ViewUtils reads value() by reflection and registers the marked method once for each id. The
 * EventBase names give View.OnClickListener, its setter and its onClick callback.
 */
package com.milevex.weizhang.xutils.view.annotation.event;

import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法处理 id 为 value 的控件的点击
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@EventBase(listenerType = View.OnClickListener.class, listenerSetter = "setOnClickListener", methodName = "onClick")
public @interface OnClick {
	int[] value();
}
