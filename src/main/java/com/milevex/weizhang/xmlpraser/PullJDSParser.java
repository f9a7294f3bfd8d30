/*
 * Reads a violation-query XML response into a QueryWFList and builds the XML request for it. parse
 * walks the pull-parser events once. The code and message tags fill the list object itself, and
 * each violation start tag opens a new QueryWF that the following field tags fill. Each violation
 * end tag appends the current QueryWF to a local ArrayList, which is attached to the list only
 * after the document ends. serialize writes sjhm, the jszh taken from a LoginBean, jdsbh, tpyzm
 * and a session id as one QueryCondition under a root element, and returns the text or an empty
 * string if the serializer throws.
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

public class PullJDSParser {

	/**
	 * 调用PULL解析XML文件
	 */
	public QueryWFList parse(InputStream is) throws IOException,
			XmlPullParserException {

		// This instance is replaced when START_DOCUMENT is seen, so the one returned is always the
		// one made in the START_DOCUMENT case.
		QueryWFList violationList = new QueryWFList();
		// Collects finished violations in document order; a violation whose end tag never arrives
		// is not added.
		ArrayList<QueryWF> violations = new ArrayList<QueryWF>();
		// Holds the violation currently being filled: null outside a violation element, set at its
		// start tag and cleared after it is added at its end tag.
		QueryWF violation = null;

		XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
		parser.setInput(is, "UTF-8"); // 设置输入流 并指明编码方式

		// A fresh pull parser first reports START_DOCUMENT, so the switch runs that case before
		// any tag is seen.
		int eventType = parser.getEventType();// 获得事件类型

		// Each pass handles one event and the loop's last line advances; the field branches also
		// advance once themselves to reach their text.
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				violationList = new QueryWFList();
				break;

			case XmlPullParser.START_TAG:// 对xml开始标签进行处理

				// getName is called again in each else-if; tags matching no branch fall through
				// and are skipped.
				if (parser.getName().equals("violation")) {
					violation = new QueryWF();
				} else if (parser.getName().equals("code")) {
					// next() moves from the start tag to its text event, so getText returns the
					// element's content; e.g. for <code>0</code> setCode receives "0" and the
					// loop's next() then lands on </code>. For an empty element this next() is
					// already on the end tag, which the loop's next() steps past.
					eventType = parser.next();
					violationList.setCode(parser.getText());
				} else if (parser.getName().equals("message")) {
					eventType = parser.next();
					violationList.setMessage(parser.getText());
				} else if (parser.getName().equals("xh")) {
					eventType = parser.next();
					// From here on the fields go into the object made at the latest violation
					// start tag, so these tags must sit inside a violation element, where
					// violation is not null.
					violation.setXh(parser.getText());
				} else if (parser.getName().equals("wfsj")) {
					eventType = parser.next();
					violation.setWfsj(parser.getText());
				} else if (parser.getName().equals("wfdz")) {
					eventType = parser.next();
					violation.setWfdz(parser.getText());
				} else if (parser.getName().equals("wfxw")) {
					eventType = parser.next();
					violation.setWfxw(parser.getText());
				} else if (parser.getName().equals("wfjfs")) {
					eventType = parser.next();
					violation.setWfjfs(parser.getText());
				} else if (parser.getName().equals("fkje")) {
					eventType = parser.next();
					violation.setFkje(parser.getText());
				} else if (parser.getName().equals("znj")) {
					eventType = parser.next();
					violation.setZnj(parser.getText());
				} else if (parser.getName().equals("jdsbh")) {
					eventType = parser.next();
					violation.setJdsbh(parser.getText());
				} else if (parser.getName().equals("dsr")) {
					eventType = parser.next();
					violation.setDsr(parser.getText());
				} else if (parser.getName().equals("jszh")) {
					eventType = parser.next();
					violation.setJszh(parser.getText());
				} else if (parser.getName().equals("fxjg")) {
					eventType = parser.next();
					violation.setFxjg(parser.getText());
				} else if (parser.getName().equals("fxjgmc")) {
					eventType = parser.next();
					violation.setFxjgmc(parser.getText());
				} else if (parser.getName().equals("clsj")) {
					eventType = parser.next();
					violation.setClsj(parser.getText());
				} else if (parser.getName().equals("cljg")) {
					eventType = parser.next();
					violation.setCljg(parser.getText());
				} else if (parser.getName().equals("cljgmc")) {
					eventType = parser.next();
					violation.setCljgmc(parser.getText());
				} else if (parser.getName().equals("zt")) {
					eventType = parser.next();
					violation.setZt(parser.getText());
				} else if (parser.getName().equals("ztxx")) {
					eventType = parser.next();
					violation.setZtxx(parser.getText());
				} else if (parser.getName().equals("fltw")) {
					eventType = parser.next();
					violation.setFltw(parser.getText());
				} else if (parser.getName().equals("wfgd")) {
					eventType = parser.next();
					violation.setWfgd(parser.getText());
				} else if (parser.getName().equals("wfdm")) {
					eventType = parser.next();
					violation.setWfdm(parser.getText());
				} else if (parser.getName().equals("jllx")) {
					eventType = parser.next();
					violation.setJllx(parser.getText());
				}

				break;

			case XmlPullParser.END_TAG:// 对xml结束标签进行处理

				// Only the violation end tag does work; other end tags, reached by the loop after
				// each field's text, pass through.
				if (parser.getName().equals("violation")) {
					// Adds the same object the field tags filled; nulling it afterwards means the
					// next violation start tag must come before more field tags.
					violations.add(violation);
					violation = null;
				}

				break;

			default:
				break;
			}
			eventType = parser.next();
		}

		// Attached once, after END_DOCUMENT; with no violation elements the list is empty rather
		// than null.
		violationList.setWfList(violations);

		return violationList;
	}

	/**
	 * Writes sjhm, jszh, jdsbh, tpyzm and token in that order inside root/QueryCondition; jszh is
	 * read from lb and token carries sessionid.
	 */
	public String serialize(LoginBean lb, String sjhm, String jdsbh,
			String tpyzm, String sessionid) {
		try {
			XmlSerializer serializer = Xml.newSerializer();
			StringWriter writer = new StringWriter(); // StringWriter字符流
			serializer.setOutput(writer);

			// Writes the XML declaration with UTF-8 encoding and standalone set to true.
			serializer.startDocument("UTF-8", true);

			serializer.startTag("", "root");

			serializer.startTag("", "QueryCondition");

			serializer.startTag("", "sjhm");
			serializer.text(sjhm);
			serializer.endTag("", "sjhm");

			serializer.startTag("", "jszh");
			serializer.text(lb.getJszh());
			serializer.endTag("", "jszh");

			serializer.startTag("", "jdsbh");
			serializer.text(jdsbh);
			serializer.endTag("", "jdsbh");

			serializer.startTag("", "tpyzm");
			serializer.text(tpyzm);
			serializer.endTag("", "tpyzm");

			serializer.startTag("", "token");
			serializer.text(sessionid);
			serializer.endTag("", "token");
			
			serializer.endTag("", "QueryCondition");

			serializer.endTag("", "root");

			serializer.endDocument();

			// endDocument closes open tags and flushes into the StringWriter, so the string is
			// complete only after it.
			return writer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when the try block throws; the stack trace is printed and the caller gets
		// an empty string instead of null.
		return "";
	}

}
