/*
 * Binds an annotated handler method to a view's listener. It reads the EventBase meta-annotation
 * of the event annotation, wraps the handler in a DynamicHandler-backed proxy of the listener
 * interface, and calls the view's setter reflectively. Proxies are cached per view info and
 * listener type, so several methods of one handler can share a single listener.
 */
package com.milevex.weizhang.xutils.view;

import android.view.View;

import com.milevex.weizhang.framework.log.AppLogger;
import com.milevex.weizhang.xutils.view.annotation.event.EventBase;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class EventListenerManager {

	private EventListenerManager() {
	}

	/**
	 * Static, so cached proxies live as long as the class; each one holds its handler only weakly,
	 * through DynamicHandler.
	 */
	private static final DoubleKeyValueMap<ViewInjectInfo, Class<?>, Object> listenerCache = new DoubleKeyValueMap<ViewInjectInfo, Class<?>, Object>();

	public static void addEventMethod(ViewFinder finder, ViewInjectInfo info, Annotation eventAnnotation,
			Object handler, Method method) {
		try {
			View view = finder.findViewByInfo(info);
			if (view != null) {
				Class<?> eventType = eventAnnotation.annotationType();
				EventBase eventBase = eventType.getAnnotation(EventBase.class);

				// 1. listenerType
				Class<?> listenerType = eventBase.listenerType();

				// 2. listener addXXXListener(listener)
				String listenerSetter = eventBase.listenerSetter();

				// 3. (listener methods) xxx(view)
				String methodName = eventBase.methodName();

				// Reusing the cached proxy when it belongs to the same handler lets, say, two
				// callbacks of one listener interface on the same view both be dispatched; a
				// different handler gets a new proxy that replaces the cache entry.
				Object listener = listenerCache.get(info, listenerType);
				boolean needInitListener = true;
				if (listener != null) {
					DynamicHandler dynamicHandler = (DynamicHandler) Proxy.getInvocationHandler(listener);
					if (handler.equals(dynamicHandler.getHandler())) {
						dynamicHandler.addMethod(methodName, method);
						needInitListener = false;
					}
				}
				if (needInitListener) {
					DynamicHandler dynamicHandler = new DynamicHandler(handler);
					dynamicHandler.addMethod(methodName, method);
					listener = Proxy.newProxyInstance(listenerType.getClassLoader(), new Class<?>[] { listenerType },
							dynamicHandler);
					listenerCache.put(info, listenerType, listener);
				}

				// getMethod finds only public methods whose parameter type is exactly
				// listenerType.
				Method setEventListenerMethod = view.getClass().getMethod(listenerSetter, listenerType);
				setEventListenerMethod.invoke(view, listener);
			}
		} catch (Throwable e) {
			// Any reflective or lookup failure is logged and swallowed, which leaves the view
			// without this listener.
			AppLogger.error(e.getMessage(),e.getMessage());
		}
	}
}
