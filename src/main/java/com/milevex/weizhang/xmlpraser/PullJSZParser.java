/*
 * Builds a query from sjhm and jszh and flattens its XML response into one QueryJSZ. parse creates
 * the QueryJSZ at START_DOCUMENT. For each recognised start tag it steps to the text event and
 * passes that content to the matching setter, while unknown tags and all end tags are ignored.
 * serialize writes sjhm then jszh inside root/QueryCondition and returns the XML text, or an empty
 * string on any exception.
 */
package com.milevex.weizhang.xmlpraser;

import android.util.Xml;

import com.milevex.weizhang.entity.QueryJSZ;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class PullJSZParser {

	/**
	 * 解析驾驶证查询响应数据
	 */
	public QueryJSZ parse(InputStream is) throws IOException,
			XmlPullParserException {

		// Stays null until START_DOCUMENT, which the parser reports before any START_TAG, so the
		// setters below have an object.
		QueryJSZ qjsz = null;

		XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
		parser.setInput(is, "UTF-8"); // 设置输入流 并指明编码方式

		int eventType = parser.getEventType();// 获得事件类型

		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				qjsz = new QueryJSZ();
				break;

			case XmlPullParser.START_TAG:// 对xml开始标签进行处理

				// A tag repeated in the document overwrites the earlier value, since each match
				// calls the setter again.
				if (parser.getName().equals("code")) {
					// The value in eventType is replaced at the loop's end before it is read again, so
					// the loop keeps stepping one event at a time.
					eventType = parser.next();
					qjsz.setCode(parser.getText());
				} else if (parser.getName().equals("message")) {
					eventType = parser.next();
					qjsz.setMessage(parser.getText());
				} else if (parser.getName().equals("jszh")) {
					eventType = parser.next();
					qjsz.setJszh(parser.getText());
				} else if (parser.getName().equals("xm")) {
					eventType = parser.next();
					qjsz.setXm(parser.getText());
				} else if (parser.getName().equals("syrq")) {
					eventType = parser.next();
					qjsz.setSyrq(parser.getText());
				} else if (parser.getName().equals("zjcx")) {
					eventType = parser.next();
					qjsz.setZjcx(parser.getText());
				} else if (parser.getName().equals("ljjf")) {
					eventType = parser.next();
					qjsz.setLjjf(parser.getText());
				} else if (parser.getName().equals("zt")) {
					eventType = parser.next();
					qjsz.setZt(parser.getText());
				} else if (parser.getName().equals("fzjg")) {
					eventType = parser.next();
					qjsz.setFzjg(parser.getText());
				} else if (parser.getName().equals("cclzrq")) {
					eventType = parser.next();
					qjsz.setCclzrq(parser.getText());
				} else if (parser.getName().equals("qfrq")) {
					eventType = parser.next();
					qjsz.setQfrq(parser.getText());
				} else if (parser.getName().equals("lxdz")) {
					eventType = parser.next();
					qjsz.setLxdz(parser.getText());
				} else if (parser.getName().equals("dabh")) {
					eventType = parser.next();
					qjsz.setDabh(parser.getText());
				}

				break;

			// End tags carry no data here; every field is set from the text right after its start
			// tag.
			case XmlPullParser.END_TAG:// 对xml结束标签进行处理

				break;

			default:
				break;
			}
			eventType = parser.next();
		}
		// Returns the single object filled by all matched tags; fields whose tags are absent are
		// left unset by this method.
		return qjsz;
	}

	/**
	 * 封装查询请求数据
	 */
	public String serialize(String jszh, String sjhm) {
		try {
			XmlSerializer serializer = Xml.newSerializer();
			StringWriter writer = new StringWriter(); // StringWriter字符流
			serializer.setOutput(writer);

			// true marks the declaration as standalone.
			serializer.startDocument("UTF-8", true);
			serializer.startTag("", "root");
			serializer.startTag("", "QueryCondition");

			serializer.startTag("", "sjhm");
			serializer.text(sjhm);
			serializer.endTag("", "sjhm");

			serializer.startTag("", "jszh");
			serializer.text(jszh);
			serializer.endTag("", "jszh");

			serializer.endTag("", "QueryCondition");
			serializer.endTag("", "root");
			serializer.endDocument();

			return writer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only reached when serialization throws; the caller receives an empty string.
		return "";
	}

}
