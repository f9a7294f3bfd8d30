/*
 * Wires the annotated members of a handler to views found through a ViewFinder. inject(Activity)
 * first sets the layout named by @ContentView and then searches the activity, while inject(Object,
 * View) searches under the given view. Fields are handled first, then methods. Each id of an event
 * annotation becomes its own ViewInjectInfo, passed to EventListenerManager together with the
 * annotation, the handler and the method.
 */
package com.milevex.weizhang.xutils.view;

import android.app.Activity;
import android.view.View;

import com.milevex.weizhang.framework.log.AppLogger;
import com.milevex.weizhang.xutils.view.annotation.ContentView;
import com.milevex.weizhang.xutils.view.annotation.ViewInject;
import com.milevex.weizhang.xutils.view.annotation.event.EventBase;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 注解注入：@ContentView 设置 Activity 的布局，@ViewInject 把控件赋给成员变量，
 * 事件注解（@OnClick、@OnItemClick）把方法设为控件的监听器。找不到的控件跳过。
 */
public class ViewUtils {

	private ViewUtils() {
	}

	public static void inject(Activity activity) {
		ContentView contentView = activity.getClass().getAnnotation(ContentView.class);
		if (contentView != null) {
			activity.setContentView(contentView.value());
		}
		// The layout has to be set before the lookup, or findViewById on the activity would have
		// no views to return.
		injectObject(activity, new ViewFinder(activity));
	}

	public static void inject(Object handler, View view) {
		injectObject(handler, new ViewFinder(view));
	}

	private static void injectObject(Object handler, ViewFinder finder) {
		Class<?> cls = handler.getClass();
		try {
			// getDeclaredFields lists only the handler's own class, so annotated fields inherited
			// from a superclass are not injected.
			for (Field field : cls.getDeclaredFields()) {
				ViewInject viewInject = field.getAnnotation(ViewInject.class);
				if (viewInject != null) {
					View view = finder.findViewById(viewInject.value());
					if (view != null) {
						field.setAccessible(true);
						field.set(handler, view);
					}
				}
			}
			for (Method method : cls.getDeclaredMethods()) {
				for (Annotation annotation : method.getDeclaredAnnotations()) {
					// Only annotations whose own type carries @EventBase, such as OnClick and
					// OnItemClick, count as event annotations; any other annotation on the method
					// is skipped.
					if (annotation.annotationType().getAnnotation(EventBase.class) == null) {
						continue;
					}
					method.setAccessible(true);
					// The ids are read by calling the annotation's value() method reflectively. An
					// event annotation therefore needs a value() returning int[]; otherwise the
					// lookup or the cast throws into the catch below.
					int[] ids = (int[]) annotation.annotationType().getMethod("value").invoke(annotation);
					for (int id : ids) {
						ViewInjectInfo info = new ViewInjectInfo();
						info.value = id;
						EventListenerManager.addEventMethod(finder, info, annotation, handler, method);
					}
				}
			}
		} catch (Exception e) {
			// A single exception ends the whole pass: members after the failing one are left
			// untouched, and only the exception's text is logged.
			AppLogger.error("ViewUtils", e.toString());
		}
	}
}
