/*
 * Read at runtime only from fields declared on the handler's own class; the id is looked up under
 * the ViewFinder's root.
 */
package com.milevex.weizhang.xutils.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 把布局中 id 为 value 的控件注入到成员变量
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
	int value();
}
