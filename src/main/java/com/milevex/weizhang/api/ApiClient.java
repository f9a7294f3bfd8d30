/*
 * Sends the API's HTTP POST requests and prepares the pieces they need. post turns the query map
 * into a URL query string, gives the body map to ParamsHttpHandler and cookie handling to
 * CookieHandler, then runs the call through a new NetworkingService. CookieHandler calls back into
 * sign to build its Authorization signature and uses lastNonce as shared state. ParamsHttpHandler
 * calls back into cleanMessage for each response.
 */
package com.milevex.weizhang.api;

import android.content.Context;
import android.os.Message;

import com.ellalio.library.methods.networking.NetworkingService;
import com.ellalio.library.methods.networking.OnCookie;
import com.ellalio.library.methods.networking.OnMutual;
import com.ellalio.library.methods.util.EncryptUtil;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ApiClient {
	
	/**
	 * Nonce from the most recent CookieHandler.setCookie call. It is static, so it is shared by
	 * every ApiClient in the process and lets two calls in a row get different nonces.
	 */
	public static int lastNonce = 0;
	
	// Sorts the three values, joins them and returns the lowercase MD5 of the result
	final String sign(String src1, String src2, String src3) {
		String[] values = new String[] { src1, src2, src3 };
		// Sorting makes the signature the same whatever the argument order, so sign(a, b, c)
		// equals sign(c, a, b); a null argument would make the sort throw.
		Arrays.sort(values);
		String joined = join("", values);
		EncryptUtil utils = new EncryptUtil();
		return utils.getMD5(joined).toLowerCase();
	}
	
	/**
	 * Puts the separator between parts but not after the last, so join("-", {"a", "b"}) gives
	 * "a-b" and an empty array gives "".
	 */
	private String join(String separator, String[] parts) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < parts.length; i++) {

			if (i == parts.length - 1) {
				sb.append(parts[i]);
			} else {
				sb.append(parts[i]).append(separator);
			}
		}
		return new String(sb);
	}

	/**
	 * Changes the message in place, and only when it is a success carrying a String. It removes
	 * every "&#160;" entity and leaves other messages as they are.
	 */
	final void cleanMessage(Message msg) {
		if (msg.what == OnMutual.SUCCESS) {
			if (msg.obj != null && msg.obj instanceof String) {
				String s = (String) msg.obj;
				s = s.replace("&#160;", "");
				msg.obj = s;
			}
		}
	}
	
	public Message post(Context context, String url, Map query, Map body) {
		String queryString = "";
		if (query != null && query.size() > 0) {
			StringBuilder buffer = new StringBuilder();
			Set<?> entries = query.entrySet();
			for (Iterator<?> it = entries.iterator(); it.hasNext();) {
				Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
				try {
					// The value is turned into a string with + "" before encoding, so a null value
					// is sent as "null"; if encoding throws, the raw value is appended instead.
					buffer.append((String) entry.getKey()+"="+URLEncoder.encode(entry.getValue()+"", "UTF-8")+"&");
				} catch (Exception e) {
					buffer.append((String) entry.getKey()+"="+entry.getValue()+"&");
				}
				
			}
			// Drop the trailing '&'
			if(buffer.length()>0) {
				// For example, {a=1, b=x y} builds "a=1&b=x+y&" and becomes "?a=1&b=x+y"; entry
				// order follows the map's iterator.
				queryString = "?"+buffer.toString().substring(0, buffer.length()-1);
			} else {
				queryString = buffer.toString();
			}
		}
		
		// Each call gets a new service and a new cookie handler, so no connection state is kept
		// here between posts.
		NetworkingService service = new NetworkingService(context, createCookieHandler());
		return service.httpPostAndGet(url+queryString, NetworkingService.POST, new ParamsHttpHandler(this, body));
	}
	
	public OnCookie createCookieHandler() {
		return new CookieHandler(this);
	}
}
