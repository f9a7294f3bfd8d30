/*
 * A meta-annotation that turns an annotation type into an event annotation. ViewUtils only checks
 * that it is present before handing the event annotation on.
 */
package com.milevex.weizhang.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在事件注解上：监听器接口、设置监听器的方法名和接口中的回调方法名
 */
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventBase {
	Class<?> listenerType();

	String listenerSetter();

	String methodName();
}
