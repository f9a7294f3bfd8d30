package com.milevex.weizhang;

import java.lang.reflect.InvocationTargetException;

import org.junit.rules.ExternalResource;

/**
 * Starts the JSON service's stand-in (stubs/server/stub/JsonServer) on 127.0.0.1:9511 once per JVM, and reads what
 * it made: {@code @Rule public StubServerRule server = new StubServerRule();}.
 * The stand-in is loaded by the system class loader, outside Robolectric's sandboxes, so that every test class
 * shares the one server and its data.
 */
public class StubServerRule extends ExternalResource {

	@Override
	protected void before() throws Throwable {
		// Runs before every test; startOnce is what keeps a single server per JVM.
		call("startOnce");
	}

	/** The SMS code that the stand-in last "sent" to the phone. */
	public String smsCode(String phone) throws Throwable {
		return (String) call("smsCode", phone);
	}

	/** The code drawn into the captcha image of the token. */
	public String captchaCode(String token) throws Throwable {
		return (String) call("captchaCode", token);
	}

	/** The payment's outcome, which only a test may bring: marks the order paid. */
	public boolean markPaid(String orderId) throws Throwable {
		return (Boolean) call("markPaid", orderId);
	}

	private static Object call(String method, String... args) throws Throwable {
		// The system class loader, not the sandbox's, so every test class reaches the same server
		// class and its static data.
		Class<?> server = Class.forName("stub.JsonServer", true, ClassLoader.getSystemClassLoader());
		Class<?>[] types = new Class<?>[args.length];
		// The server's methods take only String parameters, so the signature is that many Strings.
		java.util.Arrays.fill(types, String.class);
		try {
			return server.getMethod(method, types).invoke(null, (Object[]) args);
		} catch (InvocationTargetException e) {
			// Unwraps the reflection wrapper so the test fails with the server's own exception.
			throw e.getCause();
		}
	}
}
