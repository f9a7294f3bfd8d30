/*
 * Reads a reply into one QueryPayState and builds the request that asks for it by jszh, sjhm and
 * orderId. parse walks the document once, and each recognised element name fills one field
 * wherever it appears; end tags and unknown names are skipped. serialize writes the three values
 * in that order under root/QueryCondition.
 */
package com.milevex.weizhang.xmlpraser;

import android.util.Xml;

import com.milevex.weizhang.entity.QueryPayState;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class PullQueryPayStateParser {

	public QueryPayState parse(InputStream is) throws IOException,
			XmlPullParserException {
		// Null until the START_DOCUMENT pass. An exception from setInput or next() reaches the
		// caller instead of a partly filled state being returned.
		QueryPayState state = null;
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(is, "UTF-8");
		int eventType = parser.getEventType();

		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				state = new QueryPayState();
				break;
			case XmlPullParser.START_TAG:
				if (parser.getName().equals("code")) {
					// Steps to the text event and stores its text; the bottom next() continues
					// from there. code/message and statuscode/statusmsg are separate pairs that
					// fill different fields.
					eventType = parser.next();
					state.setCode(parser.getText());
				} else if (parser.getName().equals("message")) {
					eventType = parser.next();
					state.setMessage(parser.getText());
				} else if (parser.getName().equals("jksj")) {
					eventType = parser.next();
					state.setJksj(parser.getText());
				} else if (parser.getName().equals("hphm")) {
					eventType = parser.next();
					state.setHphm(parser.getText());
				} else if (parser.getName().equals("wfsj")) {
					eventType = parser.next();
					state.setWfsj(parser.getText());
				} else if (parser.getName().equals("wfdz")) {
					eventType = parser.next();
					state.setWfdz(parser.getText());
				} else if (parser.getName().equals("zje")) {
					eventType = parser.next();
					state.setZje(parser.getText());
				} else if (parser.getName().equals("wfjfs")) {
					eventType = parser.next();
					state.setWfjfs(parser.getText());
				} else if (parser.getName().equals("statuscode")) {
					eventType = parser.next();
					state.setStatuscode(parser.getText());
				} else if (parser.getName().equals("statusmsg")) {
					eventType = parser.next();
					state.setStatusmsg(parser.getText());
				}
				break;
			}
			eventType = parser.next();
		}
		return state;
	}

	public String serialize(String jszh,String sjhm,String orderId) {
		// Empty on failure: the catch prints the exception and falls through to return this value.
		String result = "";
		try {
			XmlSerializer serializer = Xml.newSerializer();
			StringWriter writer = new StringWriter();
			serializer.setOutput(writer);
			// The second argument marks the declaration standalone. The whole document is built in
			// memory in the StringWriter.
			serializer.startDocument("UTF-8", true);

			//root 根节点
			serializer.startTag("", "root");
			//QueryCondition 节点
			serializer.startTag("", "QueryCondition");
			serializer.startTag("", "jszh");
			serializer.text(jszh);
			serializer.endTag("", "jszh");
			serializer.startTag("", "sjhm");
			serializer.text(sjhm);
			serializer.endTag("", "sjhm");
			serializer.startTag("", "orderId");
			serializer.text(orderId);
			serializer.endTag("", "orderId");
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
