/*
 * Parses a reply about one jszh into a single QueryJSZH and writes the one-field request for it.
 * parse is flat: an element with a known name, at any depth, sets the matching field, with code
 * and message filling the head fields and the rest filling body fields. serialize wraps jszh in
 * root/QueryCondition and returns the text, or an empty string if writing fails.
 */
package com.milevex.weizhang.xmlpraser;

import android.util.Xml;

import com.milevex.weizhang.entity.QueryJSZH;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class PullQueryJSZHParser {

	public QueryJSZH parse(InputStream is) throws IOException,
			XmlPullParserException {
		// Created by the START_DOCUMENT pass, which is the first event after setInput, so the
		// setters below never see null.
		QueryJSZH jszh = null;
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(is, "UTF-8");
		int eventType = parser.getEventType();

		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				jszh = new QueryJSZH();
				break;
			case XmlPullParser.START_TAG:
				// Each match steps once to reach the element's text; the trailing next() then
				// lands on its closing tag, which this switch ignores. If the reply repeats a
				// name, the last value wins.
				if (parser.getName().equals("code")) {
					eventType = parser.next();
					jszh.setHead_code(parser.getText());
				} else if (parser.getName().equals("message")) {
					eventType = parser.next();
					jszh.setHead_msg(parser.getText());
				} else if (parser.getName().equals("jszh")) {
					eventType = parser.next();
					jszh.setBody_jszh(parser.getText());
				} else if (parser.getName().equals("xm")) {
					eventType = parser.next();
					jszh.setBody_xm(parser.getText());
				} else if (parser.getName().equals("zjcx")) {
					eventType = parser.next();
					jszh.setBody_zjcx(parser.getText());
				} else if (parser.getName().equals("ljjf")) {
					eventType = parser.next();
					jszh.setBody_ljjf(parser.getText());
				} else if (parser.getName().equals("zt")) {
					eventType = parser.next();
					jszh.setBody_zt(parser.getText());
				} else if (parser.getName().equals("fzjg")) {
					eventType = parser.next();
					jszh.setBody_fzjg(parser.getText());
				} else if (parser.getName().equals("cclzrq")) {
					eventType = parser.next();
					jszh.setBody_cclzrq(parser.getText());
				} else if (parser.getName().equals("syrq")) {
					eventType = parser.next();
					jszh.setBody_syrq(parser.getText());
				} else if (parser.getName().equals("qfrq")) {
					eventType = parser.next();
					jszh.setBody_qfrq(parser.getText());
				}
				break;
			}
			eventType = parser.next();
		}
		return jszh;
	}

	public String serialize(String jszh) {
		// Returned as is when anything in the try block throws.
		String result = "";
		try {
			XmlSerializer serializer = Xml.newSerializer();
			StringWriter writer = new StringWriter();
			serializer.setOutput(writer);
			serializer.startDocument("UTF-8", true);

			//root 根节点
			serializer.startTag("", "root");
			//QueryCondition 节点
			serializer.startTag("", "QueryCondition");
			serializer.startTag("", "jszh");
			serializer.text(jszh);
			serializer.endTag("", "jszh");
			serializer.endTag("", "QueryCondition");

			serializer.endTag("", "root");
			serializer.endDocument();
			result = writer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;

	}
}
