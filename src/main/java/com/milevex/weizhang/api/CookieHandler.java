/*
 * Implements OnCookie so NetworkingService can hook into each request. After a response, getCookie
 * copies the HTTP client's cookies into the app-wide PersistentCookieStore. Before a request,
 * setCookie adds an Authorization header and points the client at that same store. The header's
 * signature comes from ApiClient.sign over a secret, the Unix time in seconds and a stamped nonce;
 * setCookie also updates ApiClient.lastNonce.
 */
package com.milevex.weizhang.api;

import android.content.Context;

import com.ellalio.library.methods.desAndRsaUtil.Base64;
import com.ellalio.library.methods.networking.OnCookie;
import com.ellalio.library.methods.networking.PersistentCookieStore;
import com.milevex.weizhang.application.CrashApplication;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

class CookieHandler implements OnCookie {
	final ApiClient owner;

	CookieHandler(ApiClient apiClient) {
		owner = apiClient;
	}

	@Override
	public void getCookie(Context context, HttpResponse response, DefaultHttpClient client) {
		PersistentCookieStore cookieStore = CrashApplication.getInstance()
				.getCookieStore();
		List<Cookie> cookies = client.getCookieStore().getCookies();
		// Adds every cookie the client holds, not only those from this response, so the shared
		// store collects them across requests.
		for (Cookie cookie : cookies) {
			cookieStore.addCookie(cookie);
		}
	}

	@Override
	public void setCookie(Context context, HttpRequestBase request, DefaultHttpClient client) {
		try {
			Date date = new Date();
			long seconds = date.getTime() / 1000L;
			final String timestamp = String.valueOf(seconds);
			
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
			Random random = new SecureRandom();
			// The nonce is in 0 to 99999; if it matches the previous call's nonce it is moved up
			// by 1250, so 42 twice in a row gives 42 and then 1292.
			int nonce = random.nextInt(100000);
			// Avoid reusing the previous nonce
			if (ApiClient.lastNonce == nonce) {
				nonce += 1250;
			}
			ApiClient.lastNonce = nonce;
			// A 14-digit local date-time with the unpadded nonce right after it, so the length
			// changes with the nonce, for example 14 digits plus "42".
			final String stampedNonce = new StringBuilder(String.valueOf(formatter
					.format(new Date()))).append(nonce).toString();

			final String signature = owner.sign("YOUR_API_SECRET", timestamp, stampedNonce);

				
			// The header value is Base64 of "signature:timestamp:stampedNonce:233", taking the
			// bytes in ISO-8859-1.
			request.setHeader("Authorization", "Basic " + com.ellalio.library.methods.desAndRsaUtil.Base64.encode((signature + ":" + timestamp + ":" + stampedNonce + ":" + "233").getBytes("iso-8859-1")));
		} catch (Exception e) {
		}

		// This line sits outside the try, so the client gets the shared cookie store even when
		// building the header throws.
		client.setCookieStore(CrashApplication.getInstance().getCookieStore());
	}
}
