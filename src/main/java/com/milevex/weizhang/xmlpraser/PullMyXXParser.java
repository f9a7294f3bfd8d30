/*
 * Turns a server XML reply into a QueryMyXXList and builds the XML request that goes the other
 * way. parse walks the stream with a pull parser, collecting one QueryMyXX per myInfo element and
 * copying the reply-level code and message onto the list. serialize writes a root/QueryCondition
 * document holding sjhm then jszh. The two methods share no state, and each call creates its own
 * parser or serializer.
 */
package com.milevex.weizhang.xmlpraser;

import android.util.Xml;

import com.milevex.weizhang.entity.QueryMyXX;
import com.milevex.weizhang.entity.QueryMyXXList;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class PullMyXXParser {

	public QueryMyXXList parse(InputStream is) throws IOException,
			XmlPullParserException {
		QueryMyXXList myxx = new QueryMyXXList();
		ArrayList<QueryMyXX> myxxlist = new ArrayList<QueryMyXX>();
		QueryMyXX queryMyXX = null;
		XmlPullParser parser = Xml.newPullParser();
		// The encoding is passed explicitly, so the stream is decoded as UTF-8 rather than
		// detected from the document.
		parser.setInput(is, "UTF-8");
		int eventType = parser.getEventType();

		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				// getEventType right after setInput reports START_DOCUMENT, so this runs on the
				// first pass and replaces the list created above.
				myxx = new QueryMyXXList();
				break;
			case XmlPullParser.START_TAG:
				// Field tags step once to reach the element's text and store it, and the loop's
				// trailing next() then lands on the closing tag. title and info_url must sit
				// inside a myInfo element, because queryMyXX is only non-null between its start
				// and end tags.
				if (parser.getName().equals("myInfo")) {
					queryMyXX = new QueryMyXX();
				} else if (parser.getName().equals("title")) {
					eventType = parser.next();
					queryMyXX.setTitle(parser.getText());
				} else if (parser.getName().equals("info_url")) {
					eventType = parser.next();
					queryMyXX.setUrl(parser.getText());
				} else if (parser.getName().equals("code")) {
					eventType = parser.next();
					myxx.setCode(parser.getText());
				} else if (parser.getName().equals("message")) {
					eventType = parser.next();
					myxx.setMessage(parser.getText());
				}
				break;
			case XmlPullParser.END_TAG:
				// Closing myInfo stores the finished record. With no myInfo elements the list is
				// still attached, just empty.
				if (parser.getName().equals("myInfo")) {
					myxxlist.add(queryMyXX);
					queryMyXX = null;
				}
			}
			eventType = parser.next();
		}
		myxx.setMyxxlist(myxxlist);
		return myxx;
	}

	public String serialize(String jszh, String sjhm) {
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
			serializer.startTag("", "sjhm");
			serializer.text(sjhm);
			serializer.endTag("", "sjhm");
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
		// Empty when anything in the try block throws, because the exception is only printed.
		return result;

	}
}
