/*
 * Reads a violation query reply into a QueryWFList and writes the matching query request. parse
 * creates a QueryWF at each violation start tag, fills it from the child elements by tag name, and
 * appends it when the violation element closes; code and message go onto the list itself.
 * serialize takes jszh from the LoginBean and the other values from its arguments, wrapping them
 * in root/QueryCondition. Each call builds its own parser or serializer, so nothing is carried
 * between calls.
 */
package com.milevex.weizhang.xmlpraser;

import android.util.Xml;

import com.milevex.weizhang.entity.LoginBean;
import com.milevex.weizhang.entity.QueryWF;
import com.milevex.weizhang.entity.QueryWFList;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class PullOtherCarParser {

	public QueryWFList parse(InputStream is) throws IOException,
			XmlPullParserException {
		QueryWFList violationList = new QueryWFList();
		ArrayList<QueryWF> violations = new ArrayList<QueryWF>();
		QueryWF queryWF = null;
		XmlPullParser parser = Xml.newPullParser();
		// Given explicitly, so the input is decoded as UTF-8 instead of being detected from the
		// document.
		parser.setInput(is, "UTF-8");
		int eventType = parser.getEventType();

		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			// The first event after setInput is START_DOCUMENT, so this branch runs on the first
			// pass and replaces the list built above.
			case XmlPullParser.START_DOCUMENT:
				violationList = new QueryWFList();
				break;
			case XmlPullParser.START_TAG:
				if (parser.getName().equals("violation")) {
					queryWF = new QueryWF();
				} else if (parser.getName().equals("xh")) {
					// Stepping once lands on the element's text, which becomes the field value,
					// and the loop's trailing next() then reaches the closing tag. For an empty
					// element the step lands on the closing tag itself, and the field gets
					// whatever getText reports there.
					eventType = parser.next();
					queryWF.setXh(parser.getText());
				} else if (parser.getName().equals("wfsj")) {
					eventType = parser.next();
					queryWF.setWfsj(parser.getText());
				} else if (parser.getName().equals("wfdz")) {
					eventType = parser.next();
					queryWF.setWfdz(parser.getText());
				} else if (parser.getName().equals("wfxw")) {
					eventType = parser.next();
					queryWF.setWfxw(parser.getText());
				} else if (parser.getName().equals("wfjfs")) {
					eventType = parser.next();
					queryWF.setWfjfs(parser.getText());
				} else if (parser.getName().equals("fkje")) {
					eventType = parser.next();
					queryWF.setFkje(parser.getText());
				} else if (parser.getName().equals("znj")) {
					eventType = parser.next();
					queryWF.setZnj(parser.getText());
				} else if (parser.getName().equals("jdsbh")) {
					eventType = parser.next();
					queryWF.setJdsbh(parser.getText());
				} else if (parser.getName().equals("dsr")) {
					eventType = parser.next();
					queryWF.setDsr(parser.getText());
				} else if (parser.getName().equals("jszh")) {
					eventType = parser.next();
					queryWF.setJszh(parser.getText());
				} else if (parser.getName().equals("fxjg")) {
					eventType = parser.next();
					queryWF.setFxjg(parser.getText());
				} else if (parser.getName().equals("fxjgmc")) {
					eventType = parser.next();
					queryWF.setFxjgmc(parser.getText());
				} else if (parser.getName().equals("clsj")) {
					eventType = parser.next();
					queryWF.setClsj(parser.getText());
				} else if (parser.getName().equals("cljg")) {
					eventType = parser.next();
					queryWF.setCljg(parser.getText());
				} else if (parser.getName().equals("cljgmc")) {
					eventType = parser.next();
					queryWF.setCljgmc(parser.getText());
				} else if (parser.getName().equals("zt")) {
					eventType = parser.next();
					queryWF.setZt(parser.getText());
				} else if (parser.getName().equals("ztxx")) {
					eventType = parser.next();
					queryWF.setZtxx(parser.getText());
				} else if (parser.getName().equals("fltw")) {
					eventType = parser.next();
					queryWF.setFltw(parser.getText());
				} else if (parser.getName().equals("wfgd")) {
					eventType = parser.next();
					queryWF.setWfgd(parser.getText());
				} else if (parser.getName().equals("wfdm")) {
					eventType = parser.next();
					queryWF.setWfdm(parser.getText());
				} else if (parser.getName().equals("jllx")) {
					eventType = parser.next();
					queryWF.setJllx(parser.getText());
				} else if (parser.getName().equals("code")) {
					// code and message are matched at any depth, and a later occurrence overwrites
					// an earlier one.
					eventType = parser.next();
					violationList.setCode(parser.getText());
				} else if (parser.getName().equals("message")) {
					eventType = parser.next();
					violationList.setMessage(parser.getText());
				}
				break;
			case XmlPullParser.END_TAG:
				// Clearing queryWF means a field tag outside any violation throws a
				// NullPointerException rather than altering a record already stored.
				if (parser.getName().equals("violation")) {
					violations.add(queryWF);
					queryWF = null;
				}
			}
			eventType = parser.next();
		}
		// Attached even when empty, so a reply without violation elements yields an empty list.
		violationList.setWfList(violations);
		return violationList;
	}

	public String serialize(LoginBean lb, String hphm, String sjhm,
			String fdjh, String tpyzm, String token, String hpzl) {
		// Stays empty if any step throws; the exception is printed and swallowed, so an empty
		// string is the only sign of failure.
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
			serializer.startTag("", "hphm");
			// Upper-cased with the default locale. A null hphm throws here, and the catch below
			// turns that into an empty result.
			serializer.text(hphm.toUpperCase());
			serializer.endTag("", "hphm");
			serializer.startTag("", "sjhm");
			serializer.text(sjhm);
			serializer.endTag("", "sjhm");
			serializer.startTag("", "hpzl");
			serializer.text(hpzl);
			serializer.endTag("", "hpzl");
			serializer.startTag("", "jszh");
			// A null lb throws here as well and also ends in an empty string.
			serializer.text(lb.getJszh());
			serializer.endTag("", "jszh");
			serializer.startTag("", "fdjh");
			serializer.text(fdjh);
			serializer.endTag("", "fdjh");
			serializer.startTag("", "tpyzm");
			serializer.text(tpyzm);
			serializer.endTag("", "tpyzm");
			serializer.startTag("", "token");
			serializer.text(token);
			serializer.endTag("", "token");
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
