/*
 * Maps a vehicle query response onto a QueryCar and builds the matching request. parse walks the
 * events once: it creates the QueryCar at the start of the document and copies the text of each of
 * twelve named elements into its setter. serialize writes hphm, hpzl and jszh from the LoginBean,
 * plus the given sjhm, under root/QueryCondition.
 */
package com.milevex.weizhang.xmlpraser;

import android.util.Xml;

import com.milevex.weizhang.entity.LoginBean;
import com.milevex.weizhang.entity.QueryCar;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class PullCarParser {

	public QueryCar parse(InputStream is) throws IOException,
			XmlPullParserException {
		QueryCar queryCar = null;
		// 由android.util.Xml创建一个XmlPullParser实例
		XmlPullParser parser = Xml.newPullParser();
		// 设置输入流 并指明编码方式

		parser.setInput(is, "UTF-8");

		// The first event of a fresh parser is START_DOCUMENT, which creates queryCar before any
		// tag arrives.
		int eventType = parser.getEventType();

		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				queryCar = new QueryCar();
				break;

			case XmlPullParser.START_TAG:
				// Each match reads the next event as the element's text and leaves the switch
				// through its break, so the later tests are skipped; the loop's next() then moves
				// past that text. A tag not in the list, such as root, is ignored, and a repeated
				// tag keeps its last text.
				if (parser.getName().equals("code")) {
					eventType = parser.next();
					queryCar.setCode(parser.getText());
					break;
				}
				if (parser.getName().equals("message")) {
					eventType = parser.next();
					queryCar.setMessage(parser.getText());
					break;
				}
				if (parser.getName().equals("hphm")) {
					eventType = parser.next();
					queryCar.setHphm(parser.getText());
					break;
				}
				if (parser.getName().equals("hpzl")) {
					eventType = parser.next();
					queryCar.setHpzl(parser.getText());
					break;
				}
				if (parser.getName().equals("fdjh")) {
					eventType = parser.next();
					queryCar.setFdjh(parser.getText());
					break;
				}
				if (parser.getName().equals("syr")) {
					eventType = parser.next();
					queryCar.setSyr(parser.getText());
					break;
				}
				if (parser.getName().equals("clpp1")) {
					eventType = parser.next();
					queryCar.setClpp1(parser.getText());
					break;
				}
				if (parser.getName().equals("csys")) {
					eventType = parser.next();
					queryCar.setCsys(parser.getText());
					break;
				}
				if (parser.getName().equals("zt")) {
					eventType = parser.next();
					queryCar.setZt(parser.getText());
					break;
				}
				if (parser.getName().equals("yxqz")) {
					eventType = parser.next();
					queryCar.setYxqz(parser.getText());
					break;
				}
				if (parser.getName().equals("bxzzrq")) {
					eventType = parser.next();
					queryCar.setBxzzrq(parser.getText());
					break;
				}
				if (parser.getName().equals("qzbfqz")) {
					eventType = parser.next();
					queryCar.setQzbfqz(parser.getText());
					break;
				}
				
				break;
			}

			eventType = parser.next();
		}
		return queryCar;
	}

	/**
	 * Elements are written in the order hphm, sjhm, hpzl, jszh. If any step throws, the exception
	 * is printed and an empty string is returned, because reqStr is assigned only after
	 * endDocument.
	 */
	public String serialize(LoginBean loginBean,String sjhm) {
		String reqStr = "";
		try {
			XmlSerializer serializer = Xml.newSerializer();
			StringWriter writer = new StringWriter();
			serializer.setOutput(writer);
			serializer.startDocument("UTF-8", true);
			serializer.startTag("", "root");
			serializer.startTag("", "QueryCondition");

			serializer.startTag("", "hphm");
			serializer.text(loginBean.getHphm());
			serializer.endTag("", "hphm");

			serializer.startTag("", "sjhm");
			serializer.text(sjhm);
			serializer.endTag("", "sjhm");

			serializer.startTag("", "hpzl");
			serializer.text(loginBean.getHpzl());
			serializer.endTag("", "hpzl");

			serializer.startTag("", "jszh");
			serializer.text(loginBean.getJszh());
			serializer.endTag("", "jszh");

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
