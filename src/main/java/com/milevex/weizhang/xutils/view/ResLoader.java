/*
 * Loads one Android resource by id. It picks the Resources or AnimationUtils call from the
 * requested ResType and returns the result as an Object for the caller to cast.
 */
package com.milevex.weizhang.xutils.view;

import android.content.Context;
import android.view.animation.AnimationUtils;

public class ResLoader {
	
	public static Object loadRes(ResType resType, Context context,int resId){
		Object result = null;
		// A null context or an id below 1 returns null without touching resources, as does a
		// ResType that has no case here.
		if(context != null&&resId>=1){
			switch (resType) {
			case String:
				result = context.getResources().getString(resId);
				break;
			case Drawable:
				result = context.getResources().getDrawable(resId);
				break;
			case Animation:
				result = AnimationUtils.loadAnimation(context, resId);
				break;
			case Boolean:
				// Primitive results come back boxed: Boolean gives a Boolean, Color and Integer
				// give an Integer, and Dimension gives a Float.
				result = context.getResources().getBoolean(resId);
				break;

			case Color:
				result = context.getResources().getColor(resId);
				break;
				
			case ColorStateList:
				result = context.getResources().getColorStateList(resId);
				break;
			case Dimension:
				result = context.getResources().getDimension(resId);
				break;
			case DimensionPixelOffset:
				// DimensionPixelOffset truncates and DimensionPixelSize rounds, giving at least
				// one pixel for a nonzero size; both return an Integer.
				result = context.getResources().getDimensionPixelOffset(resId);
				break;
				
			case DimensionPixelSize:
				result = context.getResources().getDimensionPixelSize(resId);
				break;
			case Integer:
				result = context.getResources().getInteger(resId);
				break;

			case IntArray:
				result = context.getResources().getIntArray(resId);
				break;
			case Movie:
				result = context.getResources().getMovie(resId);
				break;
			case StringArray:
				result = context.getResources().getStringArray(resId);
				break;
			case Text:
				result = context.getResources().getText(resId);
				break;
			case TextArray:
				result = context.getResources().getTextArray(resId);
				break;
			case Xml:
				result = context.getResources().getXml(resId);
				break;

			default:
				break;
			}
		
		}
		return result;
	}
}
