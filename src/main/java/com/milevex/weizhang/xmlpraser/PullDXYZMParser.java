/*
 * Reads a response into a BaseBean holding its code and message texts, and writes a request that
 * holds only sjhm under root/QueryCondition.
 */
package com.milevex.weizhang.xmlpraser;

import android.util.Xml;

import com.milevex.weizhang.entity.BaseBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class PullDXYZMParser {

	public BaseBean parse(InputStream is) throws IOException,
			XmlPullParserException {
		BaseBean baseBean = null;
		// 由android.util.Xml创建一个XmlPullParser实例
		XmlPullParser parser = Xml.newPullParser();
		// 设置输入流 并指明编码方式

		parser.setInput(is, "UTF-8");

		// A fresh parser reports START_DOCUMENT first, so baseBean is set before any tag is
		// handled.
		int eventType = parser.getEventType();

		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				baseBean = new BaseBean();
				break;

			case XmlPullParser.START_TAG:
				// The inner next() moves onto the element's text, and the loop's next() then steps
				// past it. A later code or message tag overwrites the earlier value.
				if (parser.getName().equals("code")) {
					eventType = parser.next();
					baseBean.setCode(parser.getText());
				} else if (parser.getName().equals("message")) {
					eventType = parser.next();
					baseBean.setMessage(parser.getText());
				}

				break;
			}

			eventType = parser.next();
		}

		return baseBean;
	}

	/**
	 * Any error is printed and an empty string is returned.
	 */
	public String serialize(String sjhm) {
		String reqStr = "";
		try {
			XmlSerializer serializer = Xml.newSerializer();
			StringWriter writer = new StringWriter();
			serializer.setOutput(writer);
			serializer.startDocument("UTF-8", true);
			serializer.startTag("", "root");
			serializer.startTag("", "QueryCondition");

			serializer.startTag("", "sjhm");
			serializer.text(sjhm);
			serializer.endTag("", "sjhm");

			serializer.endTag("", "QueryCondition");
			serializer.endTag("", "root");
			serializer.endDocument();
			reqStr = writer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return reqStr;
	}
}
