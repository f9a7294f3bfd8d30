/*
 * Calls one SOAP operation. call runs post on a new thread and delivers its result on the main
 * thread. post builds a SOAP 1.1 envelope from the ordered parameters and sends it over HTTP. It
 * then returns the text of the first element named return in the reply. Every failure path returns
 * null, so the callback receives null on any error.
 */
package com.milevex.weizhang.util;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import com.milevex.weizhang.framework.log.AppLogger;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/**
 * 调用 SOAP 服务的一个操作：参数按顺序作为操作元素的子元素放进 SOAP 1.1 信封，
 * 在后台线程发送；应答里 return 元素的文本（应答报文）在主线程交给回调，调用失败时为 null。
 */
public class WebServiceClient {

	public interface WebServiceCallBack {
		void callBack(String result);
	}

	public static void call(final String url, final String methodName,
			final LinkedHashMap<String, Object> params, Resources resources,
			final WebServiceCallBack callBack) {
		// Bound to the main looper, so the callback runs on the main thread whichever thread
		// called.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The network call runs off the calling thread.
				final String result = post(url, methodName, params);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// result is null when the call failed; the callback has to handle that
						// case.
						callBack.callBack(result);
					}
				});
			}
		}).start();
	}

	/**
	 * Returns the reply's return text, or null for a non-200 status, a reply without a return
	 * element, or any exception.
	 */
	static String post(String url, String methodName, LinkedHashMap<String, Object> params) {
		HttpURLConnection conn = null;
		try {
			XmlSerializer xs = Xml.newSerializer();
			StringWriter writer = new StringWriter();
			xs.setOutput(writer);
			xs.startDocument("UTF-8", null);
			xs.setPrefix("soap", "http://schemas.xmlsoap.org/soap/envelope/");
			xs.startTag("http://schemas.xmlsoap.org/soap/envelope/", "Envelope");
			xs.startTag("http://schemas.xmlsoap.org/soap/envelope/", "Body");
			// The operation element and its children use no namespace. Only Envelope and Body
			// carry the soap prefix.
			xs.startTag("", methodName);
			// LinkedHashMap keeps insertion order, so children appear in the order the caller
			// added them. A null value is written as the text "null".
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				xs.startTag("", entry.getKey());
				xs.text(String.valueOf(entry.getValue()));
				xs.endTag("", entry.getKey());
			}
			xs.endTag("", methodName);
			xs.endTag("http://schemas.xmlsoap.org/soap/envelope/", "Body");
			xs.endTag("http://schemas.xmlsoap.org/soap/envelope/", "Envelope");
			xs.endDocument();
			byte[] body = writer.toString().getBytes(StandardCharsets.UTF_8);

			conn = (HttpURLConnection) new URL(url).openConnection();
			// Connect and read each give up after 15 seconds, which ends in the catch and a null
			// result.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			// SOAPAction is sent as an empty quoted string.
			conn.setRequestProperty("SOAPAction", "\"\"");
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();
			// Any status other than 200, such as a 500 carrying a SOAP fault, yields null without
			// reading the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			// Takes the first element named return at any depth. If the document ends without one,
			// the loop exits and null is returned.
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && "return".equals(parser.getName())) {
					return parser.nextText();
				}
			}
		} catch (Exception e) {
			// Exceptions are only logged, and the method falls through to return null.
			AppLogger.error("WebServiceClient", e.toString());
		} finally {
			// Runs on every path, including the early returns.
			if (conn != null) {
				conn.disconnect();
			}
		}
		return null;
	}
}
