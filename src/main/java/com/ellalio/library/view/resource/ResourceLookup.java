/*
 * Looks up resource ids by name through reflection on the app's generated R class, without
 * referring to R at compile time. Both methods return 0 or null when Restriction.isAllow is false
 * or when any lookup step throws.
 */
package com.ellalio.library.view.resource;

import android.content.Context;

import com.ellalio.library.handler.Restriction;

import java.lang.reflect.Field;

public class ResourceLookup {
	public static int getResourceId(Context context, String type, String name) {
		int id = 0;
		if (Restriction.isAllow(context)) {
			try {
				// E.g. type "string" builds "<package>.R$string".
				Class<?> resourceClass = Class.forName(context.getPackageName()
						+ ".R$" + type);
				Field field = resourceClass.getField(name);
				id = field.getInt(field);
			} catch (Exception e) {
			}
		}
		return id;
	}
	
	public static int[] getResourceIds(Context context, String type, String name) {
		int[] ids = null;
		if (Restriction.isAllow(context)) {
			try {
				Class<?> resourceClass = Class.forName(context.getPackageName()
						+ ".R$" + type);
				Field field = resourceClass.getField(name);
				ids = (int[]) field.get(field);
			} catch (Exception e) {
			}
		}
		return ids;
	}
}
