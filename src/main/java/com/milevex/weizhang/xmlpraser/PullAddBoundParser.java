/*
 * Reads a response document into a BaseBean holding its code and message texts. It also writes a
 * request document with five values under root/QueryCondition, passing the yhkh value through
 * Encryptor.encrypt first.
 */
package com.milevex.weizhang.xmlpraser;

import android.util.Xml;

import com.milevex.weizhang.util.Encryptor;
import com.milevex.weizhang.entity.BaseBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class PullAddBoundParser {


	public BaseBean parse(InputStream is) throws IOException,
			XmlPullParserException {
		BaseBean baseBean = null;
		// 由android.util.Xml创建一个XmlPullParser实例
		XmlPullParser parser = Xml.newPullParser();
		// 设置输入流 并指明编码方式

		parser.setInput(is, "UTF-8");

		// A fresh parser reports START_DOCUMENT first, so the bean exists before any tag is
		// handled.
		int eventType = parser.getEventType();

		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				baseBean = new BaseBean();
				break;

			case XmlPullParser.START_TAG:
				// Tags match by name at any depth, and a later duplicate overwrites an earlier
				// value. The inner next() moves onto the text, and the loop's next() then steps
				// past it.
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
	 * Elements come out in the order jszh, zsxm, sjhm, yhkh, dxyzm, which is not the parameter
	 * order. On any exception the stack trace is printed and an empty string is returned.
	 */
	public String serialize(String sjhm, String jszh, String zsxm, String yhkh, String dxyzm) {
		String reqStr = "";
		try {
			XmlSerializer serializer = Xml.newSerializer();
			StringWriter writer = new StringWriter();
			serializer.setOutput(writer);
			serializer.startDocument("UTF-8", true);
			serializer.startTag("", "root");
			serializer.startTag("", "QueryCondition");

			serializer.startTag("", "jszh");
			serializer.text(jszh);
			serializer.endTag("", "jszh");
			
			String encryptedYhkh = Encryptor.encrypt(yhkh);

			serializer.startTag("", "zsxm");
			serializer.text(zsxm);
			serializer.endTag("", "zsxm");
			
			serializer.startTag("", "sjhm");
			serializer.text(sjhm);
			serializer.endTag("", "sjhm");
			
			serializer.startTag("", "yhkh");
			serializer.text(encryptedYhkh);
			serializer.endTag("", "yhkh");
			
			serializer.startTag("", "dxyzm");
			serializer.text(dxyzm);
			serializer.endTag("", "dxyzm");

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
