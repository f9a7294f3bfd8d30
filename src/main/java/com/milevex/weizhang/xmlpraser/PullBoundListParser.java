/*
 * Turns a response document into a QueryBoundList holding code, message and one QueryBound for
 * each licenseList element. It also builds a one-field request that carries sjhm.
 */
package com.milevex.weizhang.xmlpraser;

import android.util.Xml;

import com.milevex.weizhang.entity.QueryBound;
import com.milevex.weizhang.entity.QueryBoundList;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class PullBoundListParser {

	public QueryBoundList parse(InputStream is) throws IOException,
			XmlPullParserException {
		// This instance is replaced at START_DOCUMENT. The list is attached only at the end, so a
		// response with no licenseList elements yields an empty list.
		QueryBoundList boundList = new QueryBoundList();
		QueryBound bound = null;
		ArrayList<QueryBound> list = new ArrayList<QueryBound>();
		// 由android.util.Xml创建一个XmlPullParser实例
		XmlPullParser parser = Xml.newPullParser();
		// 设置输入流 并指明编码方式

		parser.setInput(is, "UTF-8");

		int eventType = parser.getEventType();

		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				boundList = new QueryBoundList();
				break;

			case XmlPullParser.START_TAG:
				// Each break inside an if leaves the switch, so at most one text read happens per
				// tag. A licenseList tag only opens a new record and then reaches the final break.
				if (parser.getName().equals("licenseList")) {
					bound = new QueryBound();
				}
				if (parser.getName().equals("code")) {
					eventType = parser.next();
					boundList.setCode(parser.getText());
					break;
				}
				if (parser.getName().equals("message")) {
					eventType = parser.next();
					boundList.setMessage(parser.getText());
					break;
				}
				if (parser.getName().equals("jszh")) {
					eventType = parser.next();
					bound.setJszh(parser.getText());
					break;
				}

				break;

			case XmlPullParser.END_TAG:
				// Closing a licenseList stores the open record, so two blocks give a list of two
				// in document order. A jszh tag sets the field of whichever record is currently
				// open.
				if ("licenseList".equals(parser.getName())) {
					list.add(bound);
					bound = null;
				}

				break;
			}

			eventType = parser.next();
		}
		boundList.setBoundList(list);
		return boundList;
	}

	/**
	 * The output is root/QueryCondition/sjhm. On any exception the stack trace is printed and an
	 * empty string is returned.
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
