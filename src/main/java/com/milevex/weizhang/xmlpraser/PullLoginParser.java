/*
 * Builds the login request XML and reads the login response into a LoginBean. parse creates the
 * bean at START_DOCUMENT and copies the text of code, message, jszh, hphm, hpzl and token into it.
 * serialize writes sjhm, the encrypted password, tpyzm and the session id as token, in that order,
 * under root/QueryCondition. The jszh, hphm and hpzl fields set here are the same fields that
 * PullJDSParser, PullMyCarParser and PullMyWFParser read from the LoginBean they are given.
 */
package com.milevex.weizhang.xmlpraser;

import android.util.Log;
import android.util.Xml;

import com.milevex.weizhang.util.Encryptor;
import com.milevex.weizhang.entity.LoginBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class PullLoginParser {

	/**
	 * 解析登陆响应数据
	 */
	public LoginBean parse(InputStream is) throws IOException,
			XmlPullParserException {

		LoginBean loginBean = null;

		XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
		parser.setInput(is, "UTF-8"); // 设置输入流 并指明编码方式

		int eventType = parser.getEventType();// 获得事件类型

		// One event per pass; a matched tag's branch moves onto its text, and the loop's next()
		// then reaches the end tag.
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				loginBean = new LoginBean();
				break;

			case XmlPullParser.START_TAG:// 对xml开始标签进行处理

				if (parser.getName().equals("code")) {
					eventType = parser.next();
					loginBean.setCode(parser.getText());
				} else if (parser.getName().equals("message")) {
					eventType = parser.next();
					loginBean.setMessage(parser.getText());
				} else if (parser.getName().equals("jszh")) {
					eventType = parser.next();
					loginBean.setJszh(parser.getText());
				} else if (parser.getName().equals("hphm")) {
					eventType = parser.next();
					loginBean.setHphm(parser.getText());
				} else if (parser.getName().equals("hpzl")) {
					eventType = parser.next();
					loginBean.setHpzl(parser.getText());
				} else if (parser.getName().equals("token")) {
					eventType = parser.next();
					loginBean.setToken(parser.getText());
				}

				break;

			case XmlPullParser.END_TAG:// 对xml结束标签进行处理

				break;

			default:
				break;
			}
			eventType = parser.next();

		}
		// Fields whose tags are missing from the response are left unset by this method.
		return loginBean;
	}

	/**
	 * 封装登录请求数据
	 */
	public String serialize(String phoneNum, String passWord, String yzm,
			String sessionId) {
		try {
			XmlSerializer serializer = Xml.newSerializer();
			StringWriter writer = new StringWriter(); // StringWriter字符流
			serializer.setOutput(writer);

			serializer.startDocument("UTF-8", true);
			serializer.startTag("", "root");
			serializer.startTag("", "QueryCondition");

			serializer.startTag("", "sjhm");
			serializer.text(phoneNum);
			serializer.endTag("", "sjhm");

			// If encrypt throws, the catch below returns an empty string rather than a partial
			// request.
			String pwd = Encryptor.encrypt(passWord);

			Log.e("", "devlog:::::encrypt_my:***   \ndecrypt_my："
					+ Encryptor.decrypt("YWgHkbVwzCIe6uF9arg+nug2GvU9fn8O3uk7T/q4HUbghUQV/zWTpoPPCzS9WLKZMnkzY2gK7kI7i57Tm9NB4lEMOmtnT+DuZRG5zE2tD8l5nZlOiTbECgVntAPVgsK4fiTOHIOB7JlTa0+uabJIGa+3/lzKE/AcTN/iti8Frpo="));

			serializer.startTag("", "password");
			serializer.text(pwd);
			serializer.endTag("", "password");

			serializer.startTag("", "tpyzm");
			serializer.text(yzm);
			serializer.endTag("", "tpyzm");

			// The session id passed in is sent as the token element.
			serializer.startTag("", "token");
			serializer.text(sessionId);
			serializer.endTag("", "token");

			serializer.endTag("", "QueryCondition");
			serializer.endTag("", "root");

			serializer.endDocument();

			return writer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only reached after an exception in the try block.
		return "";
	}
}
