/*
 * Reads a flat XML reply into a QueryTPYZM by pulling events one at a time and copying the text
 * that follows each code, message, tpyzm and token start tag. It also writes a small request
 * document: a root element holding one empty QueryCondition element. The two methods share no
 * state, and each builds its own parser or serializer from android.util.Xml.
 */
package com.milevex.weizhang.xmlpraser;

import android.util.Xml;

import com.milevex.weizhang.entity.QueryTPYZM;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class PullTPYZMParser {

	public QueryTPYZM parse(InputStream is) throws IOException,
			XmlPullParserException {
		QueryTPYZM tpyzm = null;
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(is, "UTF-8");
		int eventType = parser.getEventType();

		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				// A parser that has just been given its input reports START_DOCUMENT, so the
				// entity exists before the first tag is reached.
				tpyzm = new QueryTPYZM();
				break;
			case XmlPullParser.START_TAG:
				// Each known tag steps one event on, to its text, and the loop's own next() then
				// steps past that text. For example, <code>0</code> gives START_TAG, then TEXT
				// stored as the code, then END_TAG. Unknown tags are skipped, and a repeated tag
				// overwrites the earlier value.
				if (parser.getName().equals("code")) {
					eventType = parser.next();
					tpyzm.setCode(parser.getText());
				} else if (parser.getName().equals("message")) {
					eventType = parser.next();
					tpyzm.setMessage(parser.getText());
				} else if (parser.getName().equals("tpyzm")) {
					eventType = parser.next();
					tpyzm.setBody_tpyzm(parser.getText());
				} else if (parser.getName().equals("token")) {
					eventType = parser.next();
					tpyzm.setBody_token(parser.getText());
				}
				break;
			}
			eventType = parser.next();
		}
		return tpyzm;
	}
	
	/**
	 * Writes an XML declaration marked standalone, then <root> around an empty <QueryCondition>.
	 * On any exception the stack trace is printed and the result, still empty, is returned.
	 */
	public String serialize(String issue) {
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
