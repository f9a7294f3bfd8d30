/*
 * Builds a car query from LoginBean fields and reads the reply into one QueryMyCar. parse makes
 * the result object at START_DOCUMENT and fills code, message, bxdq and njdq from the text that
 * follows each matching start tag, ignoring other tags. serialize writes hphm, sjhm, hpzl and jszh
 * under root/QueryCondition, taking all but sjhm from the LoginBean.
 */
package com.milevex.weizhang.xmlpraser;

import android.util.Xml;

import com.milevex.weizhang.entity.LoginBean;
import com.milevex.weizhang.entity.QueryMyCar;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class PullMyCarParser {
	
	public QueryMyCar parse(InputStream is) throws IOException, XmlPullParserException {
       
        // Created at START_DOCUMENT, the parser's first event, so it is set before any START_TAG
        // reaches the setters.
        QueryMyCar qmc=null;
        
        XmlPullParser parser = Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例
        parser.setInput(is, "UTF-8");               //设置输入流 并指明编码方式
 
        int eventType = parser.getEventType();//获得事件类型
 
        
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
            case XmlPullParser.START_DOCUMENT:
            	qmc=new QueryMyCar();
                 break;
            case XmlPullParser.START_TAG:// 对xml开始标签进行处理
            	if (parser.getName().equals("code")) {
					// Steps onto the text event so getText returns the element body; e.g.
					// <njdq>abc</njdq> passes "abc" to the setter.
					eventType = parser.next();
					qmc.setCode(parser.getText());
				} else if (parser.getName().equals("message")) {
					eventType = parser.next();
					qmc.setMessage(parser.getText());
				} else if (parser.getName().equals("bxdq")) {
					eventType = parser.next();
					qmc.setBxdq(parser.getText());
				} else if (parser.getName().equals("njdq")) {
					eventType = parser.next();
					qmc.setNjdq(parser.getText());
				}
 
            	break;
            case XmlPullParser.END_TAG:// 对xml结束标签进行处理
                break;           
            default:
            	break;
            }
            // Advances one event per pass; after a matched tag this moves from its text to its end
            // tag.
            eventType = parser.next();
        }        
        return qmc;
    }
	
	/**
	 * 封装查询请求数据
	 */
	public String serialize(LoginBean lb ,String sjhm) {
		try {
			XmlSerializer serializer = Xml.newSerializer();
			StringWriter writer = new StringWriter(); // StringWriter字符流
			serializer.setOutput(writer);

			// The declaration is written with UTF-8 and standalone set to true.
			serializer.startDocument("UTF-8", true);
			serializer.startTag("", "root");
			serializer.startTag("", "QueryCondition");

			serializer.startTag("", "hphm");
			serializer.text(lb.getHphm());
			serializer.endTag("", "hphm");

			serializer.startTag("", "sjhm");
			serializer.text(sjhm);
			serializer.endTag("", "sjhm");

			serializer.startTag("", "hpzl");
			serializer.text(lb.getHpzl());
			serializer.endTag("", "hpzl");

			serializer.startTag("", "jszh");
			serializer.text(lb.getJszh());
			serializer.endTag("", "jszh");
			

			serializer.endTag("", "QueryCondition");
			serializer.endTag("", "root");
			serializer.endDocument();

			// Complete only after endDocument has closed the tags and flushed the writer.
			return writer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

}
