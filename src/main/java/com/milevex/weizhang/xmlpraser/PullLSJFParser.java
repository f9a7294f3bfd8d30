/*
 * Parses an XML response listing orders into a QueryLSJFList and builds the matching request. The
 * code and message tags fill the list object itself. An order start tag begins a QueryLSJF, the
 * jksj through statusmsg tags fill it, and the order end tag appends it to a local ArrayList. The
 * collected list is handed to setLSJFlist once the document ends. serialize writes sjhm and jszh
 * under root/QueryCondition and returns the text, or an empty string when writing fails.
 */
package com.milevex.weizhang.xmlpraser;

import android.util.Xml;

import com.milevex.weizhang.entity.QueryLSJF;
import com.milevex.weizhang.entity.QueryLSJFList;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class PullLSJFParser {

	/**
	 * 调用PULL解析XML文件
	 */
	public QueryLSJFList parse(InputStream is) throws IOException,
			XmlPullParserException {

		// Replaced at START_DOCUMENT, so the returned list object is the one made there.
		QueryLSJFList orderList = new QueryLSJFList();
		ArrayList<QueryLSJF> orders = new ArrayList<QueryLSJF>();
		// Current order: non-null only between an order start tag and its end tag, so the field
		// tags below must sit inside an order element.
		QueryLSJF order = null;

		XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
		parser.setInput(is, "UTF-8"); // 设置输入流 并指明编码方式

		int eventType = parser.getEventType();// 获得事件类型

		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {

			case XmlPullParser.START_DOCUMENT:
				orderList = new QueryLSJFList();
				break;

			case XmlPullParser.START_TAG: // 对xml开始标签进行处理
				// Each new order element starts a fresh object before its fields arrive.
				if (parser.getName().equals("order")) {
					order = new QueryLSJF();
				} else if (parser.getName().equals("code")) {
					// Advances to the text inside <code> and stores it; e.g. <code>1</code> gives
					// setCode("1"), and the loop's next() then reaches </code>.
					eventType = parser.next();
					orderList.setCode(parser.getText());
				} else if (parser.getName().equals("message")) {
					eventType = parser.next();
					orderList.setMessage(parser.getText());
				} else if (parser.getName().equals("jksj")) {
					eventType = parser.next();
					order.setJksj(parser.getText());
				} else if (parser.getName().equals("hphm")) {
					eventType = parser.next();
					order.setHphm(parser.getText());
				} else if (parser.getName().equals("wfsj")) {
					eventType = parser.next();
					order.setWfsj(parser.getText());
				} else if (parser.getName().equals("wfdz")) {
					eventType = parser.next();
					order.setWfdz(parser.getText());
				} else if (parser.getName().equals("zje")) {
					eventType = parser.next();
					order.setZje(parser.getText());
				} else if (parser.getName().equals("wfjfs")) {
					eventType = parser.next();
					order.setWfjfs(parser.getText());
				} else if (parser.getName().equals("statusmsg")) {
					eventType = parser.next();
					order.setStatusmsg(parser.getText());
				}

				break;
			case XmlPullParser.END_TAG: // 对xml结束标签进行处理

				// Appending at the end tag keeps orders in document order; an order with no
				// matching end tag is dropped.
				if (parser.getName().equals("order")) {
					orders.add(order);
					order = null;
				}
				break;
			default:
				break;
			}
			eventType = parser.next();
		}

		// Set after the loop so the list holds every completed order; a response with no order
		// elements yields an empty list.
		orderList.setLSJFlist(orders);

		return orderList;
	}

	/**
	 * Same request layout as PullJSZParser.serialize: sjhm first, then jszh.
	 */
	public String serialize(String jszh, String sjhm) {
		try {
			XmlSerializer serializer = Xml.newSerializer();
			StringWriter writer = new StringWriter(); // StringWriter字符流
			serializer.setOutput(writer);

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
			// Closes the remaining tags and flushes the output into writer before toString reads
			// it.
			serializer.endDocument();

			return writer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

}
