/*
 * Performs one blocking HTTP GET or POST and reports the outcome as a Message whose what is one of
 * the OnMutual codes. It first checks for a connected network, then builds a fresh
 * DefaultHttpClient for the call. An optional OnCookie can add cookies before the request and read
 * them from the response, and an optional OnHttp supplies the POST body and post-processes the
 * message. Once the client exists, its connection manager is shut down on every path.
 */
package com.ellalio.library.methods.networking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * @category 同步的 HTTP 请求, 在工作线程中调用
 */
public class NetworkingService {

	/** 以 POST 发送 */
	public static final int POST = 596377;

	private final Context context;
	private final OnCookie cookie;

	public NetworkingService(Context context, OnCookie cookie) {
		this.context = context;
		this.cookie = cookie;
	}

	/**
	 * Any type other than POST sends a GET. Example: status 200 gives what and arg1 SUCCESS with
	 * the body text in obj; status 404 gives SERVICE_ERROR with obj ending in (404); a thrown
	 * exception gives LINK_ERROR with arg1 left at 0.
	 */
	public Message httpPostAndGet(String url, int type, OnHttp http) {
		Message msg = new Message();
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no connectivity service or no connected active network, WIFI_NOT_OPEN returns at
		// once, before any client is created or OnHttp is called.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			msg.what = OnMutual.WIFI_NOT_OPEN;
			return msg;
		}
		DefaultHttpClient client = new DefaultHttpClient();
		// https through SSLSocketFactory in its older form, the one that Android's own org.apache.http classes give
		client.getConnectionManager().getSchemeRegistry().register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		// 15 seconds to connect and 30 seconds of socket inactivity; a timeout throws and ends as
		// LINK_ERROR.
		HttpConnectionParams.setConnectionTimeout(client.getParams(), 15000);
		HttpConnectionParams.setSoTimeout(client.getParams(), 30000);
		try {
			HttpRequestBase request;
			if (type == POST) {
				HttpPost post = new HttpPost(url);
				Object data = http == null ? null : http.getData();
				// A null OnHttp or null data posts an empty UTF-8 body; otherwise the object's
				// toString text is sent.
				post.setEntity(new StringEntity(data == null ? "" : data.toString(), "UTF-8"));
				request = post;
			} else {
				request = new HttpGet(url);
			}
			if (cookie != null) {
				cookie.setCookie(context, request, client);
			}
			HttpResponse response = client.execute(request);
			if (cookie != null) {
				cookie.getCookie(context, response, client);
			}
			int status = response.getStatusLine().getStatusCode();
			// The body is read for every status, and a response without an entity yields an empty
			// string.
			String body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
			if (status == 200) {
				msg.what = OnMutual.SUCCESS;
				msg.arg1 = OnMutual.SUCCESS;
				msg.obj = body;
			} else {
				msg.what = OnMutual.SERVICE_ERROR;
				msg.arg1 = OnMutual.SERVICE_ERROR;
				msg.obj = "服务器异常(" + status + ")";
			}
			// analyticData sees, and may change, the message for both 200 and other statuses; an
			// exception it throws turns the result into LINK_ERROR. It is not called on the
			// no-network path.
			if (http != null) {
				http.analyticData(msg);
			}
		} catch (Exception e) {
			msg.what = OnMutual.LINK_ERROR;
			msg.obj = e.getMessage();
		} finally {
			client.getConnectionManager().shutdown();
		}
		return msg;
	}
}
