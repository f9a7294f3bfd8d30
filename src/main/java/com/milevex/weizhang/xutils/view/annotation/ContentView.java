/*
 * Read at runtime from the activity's class by ViewUtils.inject(Activity); value is the layout
 * resource id given to setContentView.
 */
package com.milevex.weizhang.xutils.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Activity 的布局，注入时设置
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ContentView {
	int value();
}
