/*
 * An InvocationHandler for dynamic proxies that forwards each call, by method name alone, to a
 * mapped method on a handler object that it holds only through a weak reference.
 */
package com.milevex.weizhang.xutils.view;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class DynamicHandler implements
		InvocationHandler {

	public DynamicHandler(Object handler) {
		this.handlerRef = new WeakReference<Object>(handler);
	}

	/**
	 * Weak so the proxy does not keep the handler alive; once the handler is collected, calls do
	 * nothing and return null.
	 */
	private WeakReference<Object> handlerRef;

	private final HashMap<String, Method> methodMap = new HashMap<String, Method>(
			1);

	public void addMethod(String name, Method method) {
		methodMap.put(name, method);
	}

	public Object getHandler() {
		return handlerRef.get();
	}

	public void setHandler(Object handler) {
		this.handlerRef = new WeakReference<Object>(handler);
	}

	@Override
	public Object invoke(Object proxy, Method method,
			Object[] args) throws IllegalAccessException,
			InvocationTargetException {
		Object handler = handlerRef.get();
		if (handler != null) {
			String methodName = method.getName();
			Method m = methodMap.get(methodName);
			if (m != null) {
				// Arguments are passed through unchanged, so the mapped method must accept the
				// proxy method's parameter list.
				return m.invoke(handler, args);
			}
		}
		// Null comes back when the handler is gone or no method is mapped under that name.
		return null;
	}
}
