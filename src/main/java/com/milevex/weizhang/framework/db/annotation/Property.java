/*
 * Runtime-retained field annotation, read by reflection, that carries a column name and a column
 * default value, both optional with empty defaults.
 */
package com.milevex.weizhang.framework.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于表示数据库表中的列，一般添加到成员变量上面
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Property {

	public abstract String column() default "";

	/**
	 * 表示列默认值
	 * @return String
	 */
	public abstract String defaultValue() default "";

}
