/*
 * Hooks called around each request: setCookie just before execution, and getCookie right after the
 * response arrives, before its body is read.
 */
package com.ellalio.library.methods.networking;

import android.content.Context;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * @category 请求前后的 Cookie 处理
 */
public interface OnCookie {

	void setCookie(Context context, HttpRequestBase request, DefaultHttpClient client);

	void getCookie(Context context, HttpResponse response, DefaultHttpClient client);
}
