/*
 * Builds payment requests for one or several QueryWF records and reads the reply into a
 * JiaoFeiBean holding code, message, orderId and tn. The single-record serialize copies that
 * record's fields, takes dsr and dqjszh from a QueryJSZ, and sends an sl of 1. The list form sums
 * the wfjfs, fkje and znj values over all records, takes the other fields from the first record,
 * and takes dqjszh from the LoginBean. Both forms add jdsbh only when isPlate is true, pass yhkh
 * through Encryptor.encrypt, and return an empty string on any exception.
 */
package com.milevex.weizhang.xmlpraser;

import android.text.TextUtils;
import android.util.Xml;

import com.milevex.weizhang.util.Encryptor;
import com.milevex.weizhang.entity.JiaoFeiBean;
import com.milevex.weizhang.entity.LoginBean;
import com.milevex.weizhang.entity.QueryJSZ;
import com.milevex.weizhang.entity.QueryWF;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class PullHandlerWFParser {


	public JiaoFeiBean parse(InputStream is) throws IOException, XmlPullParserException {
		JiaoFeiBean bean = null;
		// 由android.util.Xml创建一个XmlPullParser实例
		XmlPullParser parser = Xml.newPullParser();
		// 设置输入流 并指明编码方式

		
		parser.setInput(is, "UTF-8");

		// A fresh parser starts at START_DOCUMENT, so bean exists before any tag is seen. Matching
		// is by name at any depth, and the loop's next() after each inner next() steps past the
		// text just read.
		int eventType = parser.getEventType();

		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				bean = new JiaoFeiBean();
				break;

			case XmlPullParser.START_TAG:
				if (parser.getName().equals("code")) {
					eventType = parser.next();
					bean.setCode(parser.getText());
				} else if (parser.getName().equals("message")) {
					eventType = parser.next();
					bean.setMessage(parser.getText());
				} else if (parser.getName().equals("orderId")) {
					eventType = parser.next();
					bean.setOrderId(parser.getText());
				} else if (parser.getName().equals("tn")) {
					eventType = parser.next();
					bean.setTn(parser.getText());
				}

				break;
			}

			eventType = parser.next();
		}

		return bean;
	}
	
	public String serialize(LoginBean loginBean, QueryWF queryWF,String sjhm, String yhkh,boolean isPlate, QueryJSZ queryJSZ) {
		String reqStr = "";
		try {
			XmlSerializer serializer = Xml.newSerializer();
			StringWriter writer = new StringWriter();
			serializer.setOutput(writer);
			serializer.startDocument("UTF-8", true);
			serializer.startTag("", "root");
			serializer.startTag("", "QueryCondition");

			serializer.startTag("", "xh");
			serializer.text(queryWF.getXh());
			serializer.endTag("", "xh");

			serializer.startTag("", "wfjfs");
			serializer.text(queryWF.getWfjfs());
			serializer.endTag("", "wfjfs");

			serializer.startTag("", "hpzl");
			serializer.text(loginBean.getHpzl());
			serializer.endTag("", "hpzl");

			serializer.startTag("", "fkje");
			serializer.text(queryWF.getFkje());
			serializer.endTag("", "fkje");

			serializer.startTag("", "znj");
			serializer.text(queryWF.getZnj());
			serializer.endTag("", "znj");

			// jdsbh appears only when isPlate is true; otherwise the element is left out entirely.
			if (isPlate) {
				serializer.startTag("", "jdsbh");
				serializer.text(queryWF.getJdsbh());
				serializer.endTag("", "jdsbh");
			}

			serializer.startTag("", "dsr");
			serializer.text(queryJSZ.getXm());
			serializer.endTag("", "dsr");

			// jszh may be empty, send blanks instead
			serializer.startTag("", "jszh");
			serializer.text(TextUtils.isEmpty(queryWF.getJszh())?"  ":queryWF.getJszh());
			serializer.endTag("", "jszh");
			
			serializer.startTag("", "zt");
			serializer.text(queryWF.getZt());
			serializer.endTag("", "zt");

			serializer.startTag("", "sl");
			// This is fixed at 1 because this form sends a single record; the list form sends the
			// list size instead.
			serializer.text("1");
			serializer.endTag("", "sl");

			// The card number goes out only in its Encryptor.encrypt form, and the plain yhkh is
			// never written.
			String encryptedYhkh = Encryptor.encrypt(yhkh);

			serializer.startTag("", "yhkh");
			serializer.text(encryptedYhkh);
			serializer.endTag("", "yhkh");

			// Both amounts must be integer strings, so znj "20" with fkje "200" gives a zje of
			// "220". A non-numeric value throws NumberFormatException here, after part of the
			// document is already written, but reqStr stays empty because it is assigned only at
			// the end.
			int zje = Integer.parseInt(queryWF.getZnj())
					+ Integer.parseInt(queryWF.getFkje());

			serializer.startTag("", "zje");
			serializer.text(zje + "");
			serializer.endTag("", "zje");

			serializer.startTag("", "dqjszh");
			serializer.text(queryJSZ.getJszh());
			serializer.endTag("", "dqjszh");
			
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
	
	/**
	 * Combines several records into one request. For a null or empty list nothing is written, and
	 * the untouched writer yields an empty string.
	 */
	public String serialize(LoginBean loginBean, ArrayList<QueryWF> wfList,String sjhm, String yhkh,boolean isPlate) {
		String reqStr = "";
		try {
			StringWriter writer = new StringWriter();

			if (wfList != null && wfList.size() > 0) {
				QueryWF first = wfList.get(0);

				int znjSum = 0;
				int fkjeSum = 0;
				int wfjfsSum = 0;

				// Records with wfjfs 3 and 2, fkje 200 and 100, and znj 20 and 0 give sums of 5,
				// 300 and 20. The request then carries a wfjfs of "5", an sl of "2" and a zje of
				// "320".
				for (int i = 0; i < wfList.size(); i++) {
					QueryWF queryWF = wfList.get(i);

					// Each parseInt throws on a non-numeric string, and the catch then returns an
					// empty request rather than a partial one.
					wfjfsSum += Integer.parseInt(queryWF.getWfjfs());
					fkjeSum += Integer.parseInt(queryWF.getFkje());
					znjSum += Integer.parseInt(queryWF.getZnj());
				}

				XmlSerializer serializer = Xml.newSerializer();
				serializer.setOutput(writer);
				serializer.startDocument("UTF-8", true);
				serializer.startTag("", "root");
				serializer.startTag("", "QueryCondition");

				serializer.startTag("", "xh");
				serializer.text(first.getXh());
				serializer.endTag("", "xh");

				serializer.startTag("", "wfjfs");
				serializer.text(wfjfsSum + "");
				serializer.endTag("", "wfjfs");

				serializer.startTag("", "hpzl");
				serializer.text(loginBean.getHpzl());
				serializer.endTag("", "hpzl");

				// fkje and znj are written from the first record alone; only wfjfs, sl and zje
				// reflect the whole list.
				serializer.startTag("", "fkje");
				serializer.text(first.getFkje());
				serializer.endTag("", "fkje");

				serializer.startTag("", "znj");
				serializer.text(first.getZnj());
				serializer.endTag("", "znj");

				if (isPlate) {
					serializer.startTag("", "jdsbh");
					serializer.text(first.getJdsbh());
					serializer.endTag("", "jdsbh");
				}

				serializer.startTag("", "dsr");
				serializer.text(first.getDsr());
				serializer.endTag("", "dsr");

				serializer.startTag("", "jszh");
				serializer.text(TextUtils.isEmpty(first.getJszh())?"  ":first.getJszh());
				serializer.endTag("", "jszh");
				
				serializer.startTag("", "zt");
				serializer.text(first.getZt());
				serializer.endTag("", "zt");

				serializer.startTag("", "sl");
				serializer.text(wfList.size() + "");
				serializer.endTag("", "sl");

				String encryptedYhkh = Encryptor.encrypt(yhkh);

				serializer.startTag("", "yhkh");
				serializer.text(encryptedYhkh);
				serializer.endTag("", "yhkh");

				int zje = znjSum + fkjeSum;

				serializer.startTag("", "zje");
				serializer.text(zje + "");
				serializer.endTag("", "zje");

				serializer.startTag("", "dqjszh");
				serializer.text(loginBean.getJszh());
				serializer.endTag("", "dqjszh");

				serializer.startTag("", "sjhm");
				serializer.text(sjhm);
				serializer.endTag("", "sjhm");

				serializer.endTag("", "QueryCondition");
				serializer.endTag("", "root");
				serializer.endDocument();
			}

			reqStr = writer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return reqStr;
	}
}
