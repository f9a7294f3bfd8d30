/*
 * Builds the XML request for setting a new password and reads the reply. serialize writes the
 * phone number, the encrypted new password and the SMS code under root/QueryCondition. parse
 * extracts code and message into a BaseBean.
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

public class PullZHMMParser {

	/**
	 * The bean comes from START_DOCUMENT, and only code and message elements fill it, each from
	 * the text event that follows its start tag.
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
	* @param zjsrlxdh 手机号码
	* @param newPassword	新密码
	* @param vcode	短信验证码
	 */
    public String serialize(String zjsrlxdh,String newPassword,String vcode) {
        try {
            XmlSerializer xs = Xml.newSerializer();
            StringWriter writer=new StringWriter(); 
            xs.setOutput(writer);
            xs.startDocument("UTF-8", true);
            xs.startTag("", "root");
            
            xs.startTag("", "QueryCondition");
            
            // The phone argument is written under the sjhm tag; the elements appear in the order
            // sjhm, password, dxyzm.
            xs.startTag("", "sjhm");
            xs.text(zjsrlxdh);
            xs.endTag("", "sjhm");
            
            xs.startTag("", "password");
            // The new password is passed through Encryptor.encrypt, and the document carries that
            // result, not the plain value.
            xs.text(Encryptor.encrypt(newPassword));
            xs.endTag("", "password");
                    
            xs.startTag("", "dxyzm");
            xs.text(vcode);
            xs.endTag("", "dxyzm");
            
            xs.endTag("", "QueryCondition");
            
            xs.endTag("", "root");
               
            xs.endDocument();
            
           return writer.toString();

		} catch (Exception e) {
           // Errors are printed, and the empty string is the caller's only signal of failure.
           e.printStackTrace();
       }      
       return "";
    }
  
}
