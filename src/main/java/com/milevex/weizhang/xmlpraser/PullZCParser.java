/*
 * Handles the XML exchange for one request type. serialize turns the licence number, name, plate,
 * engine number, phone, SMS code, a wsbj flag and a password into a root/QueryCondition document,
 * encrypting only the password. parse reads the reply's code and message into a BaseBean. The two
 * methods share no state and can be called in either order.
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

public class PullZCParser {

	/**
	 * Returns the BaseBean created at START_DOCUMENT, with code and message taken from the text
	 * right after their start tags; other elements are skipped, and a later code or message
	 * element overwrites an earlier one.
	 */
	public BaseBean parse(InputStream is) throws IOException, XmlPullParserException {
    	BaseBean msg = null;
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(is, "UTF-8");
        
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
            case XmlPullParser.START_DOCUMENT:
            	msg = new BaseBean();
                break;
            case XmlPullParser.START_TAG:
                String name = parser.getName();
                if (name.equals("code")) {
                    parser.next();
                    msg.setCode(parser.getText());
                } else if (name.equals("message")) {
                    parser.next();
                    msg.setMessage(parser.getText());
                }
                break;
            }
            eventType = parser.next();
        }
        return msg;
    }
	
	/**
	 * 序列化
	* @param jszh 驾驶证号
	* @param zsxm 驾驶证姓名
	* @param sjhm 手机号码
	* @param hphm 号牌号码
	* @param hpzl 号牌种类
	* @param fdjh 发动机号
	* @param password	密码
	* @param xgdxyzm	短信验证码
	* @param wsbj	wsbj 标记
	 */
    public String serialize(String jszh,String zsxm,String sjhm,String hphm,String hpzl,String fdjh,String password,String xgdxyzm,int wsbj) {
        try {
            XmlSerializer xs = Xml.newSerializer();
            StringWriter writer=new StringWriter(); 
            xs.setOutput(writer);
            xs.startDocument("UTF-8", true);
            xs.startTag("", "root");
            
            xs.startTag("", "QueryCondition");
            
            xs.startTag("", "jszh");
            xs.text(jszh);
            xs.endTag("", "jszh");
            xs.startTag("", "zsxm");
            xs.text(zsxm);
            xs.endTag("", "zsxm");
            xs.startTag("", "hpzl");
            xs.text(hpzl);
            xs.endTag("", "hpzl");
            xs.startTag("", "hphm");
            // The plate number is upper-cased before writing, so "ab123" is sent as "AB123"; a
            // null hphm throws here, and the catch turns that into an empty result.
            xs.text(hphm.toUpperCase());
            xs.endTag("", "hphm");
            
            xs.startTag("", "fdjh");
            xs.text(fdjh);
            xs.endTag("", "fdjh");

            xs.startTag("", "sjhm");
            xs.text(sjhm);
            xs.endTag("", "sjhm");
            // The SMS code argument is written under the dxyzm tag.
            xs.startTag("", "dxyzm");
            xs.text(xgdxyzm);
            xs.endTag("", "dxyzm");
            xs.startTag("", "wsbj");
            // The int flag is written as its decimal text, e.g. 1 becomes "1".
            xs.text(wsbj+"");
            xs.endTag("", "wsbj");
            
            xs.startTag("", "password");
            // Only the password passes through Encryptor.encrypt before being written; all other
            // fields are sent as given.
            xs.text(Encryptor.encrypt(password));
            xs.endTag("", "password");
                    
            xs.endTag("", "QueryCondition");
            
            xs.endTag("", "root");
               
            xs.endDocument();
            
           return writer.toString();

		} catch (Exception e) {
           // Any failure, including one from the encryptor, is printed and reaches the caller only
           // as an empty string.
           e.printStackTrace();
       }      
       return "";
    }
  
}
