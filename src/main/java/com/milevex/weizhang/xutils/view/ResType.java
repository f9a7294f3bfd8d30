/*
 * A plain enum with no fields or methods; each constant only names a kind of Android resource.
 */
package com.milevex.weizhang.xutils.view;

/**
 * ResLoader 能加载的资源类型
 */
public enum ResType {
	Animation, Boolean, Color, ColorStateList, Dimension, DimensionPixelOffset, DimensionPixelSize,
	Drawable, Integer, IntArray, Movie, String, StringArray, Text, TextArray, Xml
}
