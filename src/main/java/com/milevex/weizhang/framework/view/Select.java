/*
 * Runtime-retained field annotation with a required select string and an optional noSelect string
 * that defaults to empty.
 */
package com.milevex.weizhang.framework.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Select {

	public abstract String select();
	public abstract String noSelect() default "";
}
