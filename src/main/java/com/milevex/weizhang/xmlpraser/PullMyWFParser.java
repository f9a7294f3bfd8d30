/*
 * Exchanges one query for a single QueryMyWF summary. serialize fills root/QueryCondition with
 * hphm, sjhm, hpzl and jszh, reading all but sjhm from the LoginBean, and returns the XML or an
 * empty string on failure. parse creates the QueryMyWF at START_DOCUMENT and sets code, message,
 * wclts, wclkf and yclts from the text that directly follows each of those start tags. All end
 * tags and other events pass through.
 */
package com.milevex.weizhang.xmlpraser;

import android.util.Xml;

import com.milevex.weizhang.entity.LoginBean;
import com.milevex.weizhang.entity.QueryMyWF;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class PullMyWFParser {

	public QueryMyWF parse(InputStream is) throws IOException,
			XmlPullParserException {

		// Becomes non-null at START_DOCUMENT, before any tag is read.
		QueryMyWF qmw = null;

		XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
		parser.setInput(is, "UTF-8"); // 设置输入流 并指明编码方式

		int eventType = parser.getEventType();// 获得事件类型

		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				qmw = new QueryMyWF();
				break;
			case XmlPullParser.START_TAG:// 对xml开始标签进行处理
				if (parser.getName().equals("code")) {
					// next() moves onto the text node; for an empty element it lands on the end
					// tag instead, which the loop's next() then steps past.
					eventType = parser.next();
					qmw.setCode(parser.getText());
				} else if (parser.getName().equals("message")) {
					eventType = parser.next();
					qmw.setMessage(parser.getText());
				} else if (parser.getName().equals("wclts")) {
					eventType = parser.next();
					qmw.setWclts(parser.getText());
				} else if (parser.getName().equals("wclkf")) {
					eventType = parser.next();
					qmw.setWclkf(parser.getText());
				} else if (parser.getName().equals("yclts")) {
					eventType = parser.next();
					qmw.setYclts(parser.getText());
				}

				break;
			case XmlPullParser.END_TAG:// 对xml结束标签进行处理
				break;
			default:
				break;
			}
			// Advances to the next event; the loop stops once END_DOCUMENT is reached.
			eventType = parser.next();
		}
		return qmw;
	}

	/**
	 * 封装查询请求数据
	 */
	public String serialize(LoginBean lb, String sjhm) {
		try {
			XmlSerializer serializer = Xml.newSerializer();
			StringWriter writer = new StringWriter(); // StringWriter字符流
			serializer.setOutput(writer);

			serializer.startDocument("UTF-8", true);
			serializer.startTag("", "root");
			serializer.startTag("", "QueryCondition");

			serializer.startTag("", "hphm");
			serializer.text(lb.getHphm());
			serializer.endTag("", "hphm");

			serializer.startTag("", "sjhm");
			serializer.text(sjhm);
			serializer.endTag("", "sjhm");

			serializer.startTag("", "hpzl");
			serializer.text(lb.getHpzl());
			serializer.endTag("", "hpzl");

			serializer.startTag("", "jszh");
			serializer.text(lb.getJszh());
			serializer.endTag("", "jszh");

			serializer.endTag("", "QueryCondition");
			serializer.endTag("", "root");
			serializer.endDocument();

			return writer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only reached when writing throws; the caller gets an empty string.
		return "";
	}

}
