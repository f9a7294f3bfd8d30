/*
 * Reads a reply carrying only code and message into a BaseBean, and writes the request that sends
 * jszh then sjhm inside root/QueryCondition. parse ignores every other element and all end tags.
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

public class PullQueryBoundParser {

	public BaseBean parse(InputStream is) throws IOException,
			XmlPullParserException {
		// Null only until the first loop pass: getEventType after setInput reports START_DOCUMENT,
		// and that branch creates the bean.
		BaseBean baseBean = null;
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(is, "UTF-8");
		int eventType = parser.getEventType();

		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				baseBean = new BaseBean();
				break;
			case XmlPullParser.START_TAG:
				if (parser.getName().equals("code")) {
					// The step moves onto the text of code; the trailing next() then moves on to
					// its closing tag.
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
	
	public String serialize(String sjhm,String jszh) {
		// Returned unchanged when serialization throws, since the exception is only printed.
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
			serializer.startTag("", "sjhm");
			serializer.text(sjhm);
			serializer.endTag("", "sjhm");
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
