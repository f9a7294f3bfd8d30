/*
 * Builds a request from jszh and sjhm and parses the response into one QueryMyJSZ holding code,
 * message, syjf and qfdq. parse reads pull events until END_DOCUMENT, creating the result at
 * START_DOCUMENT and copying the text after each matching start tag into it. serialize emits sjhm
 * then jszh inside root/QueryCondition and returns the string, or an empty string if writing
 * throws.
 */
package com.milevex.weizhang.xmlpraser;

import android.util.Xml;

import com.milevex.weizhang.entity.QueryMyJSZ;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class PullMyJSZParser {
	public QueryMyJSZ parse(InputStream is) throws IOException, XmlPullParserException {
        
        // Set at START_DOCUMENT; a tag seen twice has its later text replace the earlier one.
        QueryMyJSZ qjsz=null;
        
        XmlPullParser parser = Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例
        parser.setInput(is, "UTF-8");               //设置输入流 并指明编码方式
 
        int eventType = parser.getEventType();//获得事件类型
 
        
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
            case XmlPullParser.START_DOCUMENT:
                qjsz=new QueryMyJSZ();
                 break;
            case XmlPullParser.START_TAG:// 对xml开始标签进行处理
            	// Other tag names fall through without reading any text.
            	if (parser.getName().equals("code")) {
					eventType = parser.next();
					qjsz.setCode(parser.getText());
				} else if (parser.getName().equals("message")) {
					eventType = parser.next();
					qjsz.setMessage(parser.getText());
				} else if (parser.getName().equals("syjf")) {
					eventType = parser.next();
					qjsz.setSyjf(parser.getText());
				} else if (parser.getName().equals("qfdq")) {
					eventType = parser.next();
					qjsz.setQfdq(parser.getText());
				} 
            	
            	break;
            case XmlPullParser.END_TAG:// 对xml结束标签进行处理
            	
                break;
            
            default:
            	break;
            }
            // Moves on one event; after a matched tag this steps from its text to its end tag.
            eventType = parser.next();
        }
        
        return qjsz;
    }
	/**
	 * 封装查询请求数据
	 */
	public String serialize(String jszh,String sjhm) {
		try {
			XmlSerializer serializer = Xml.newSerializer();
			StringWriter writer = new StringWriter(); // StringWriter字符流
			serializer.setOutput(writer);

			serializer.startDocument("UTF-8", true);
			serializer.startTag("", "root");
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

			// The text is complete only after endDocument has flushed the serializer.
			return writer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

}
