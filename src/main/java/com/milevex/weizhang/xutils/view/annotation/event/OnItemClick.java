/*
 * Each id in value is passed on separately by ViewUtils. The EventBase names point at
 * AdapterView.OnItemClickListener, the setOnItemClickListener setter and the onItemClick callback.
 */
package com.milevex.weizhang.xutils.view.annotation.event;

import android.widget.AdapterView;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法处理 id 为 value 的列表的条目点击
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@EventBase(listenerType = AdapterView.OnItemClickListener.class, listenerSetter = "setOnItemClickListener", methodName = "onItemClick")
public @interface OnItemClick {
	int[] value();
}
