/*
 * Converts between XML and violation-query objects. parse walks a response stream with an
 * XmlPullParser and fills a QueryWFList with the top-level code and message plus one QueryWF per
 * violation element. serialize builds the request document from a LoginBean, a driving licence
 * number and a phone number. Parsing is a single forward pass in which the violation currently
 * being built is the only state carried between events, so field elements are expected inside a
 * violation element. Serialization returns an empty string instead of throwing when anything
 * fails.
 */
package com.milevex.weizhang.xmlpraser;

import android.text.TextUtils;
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

/**
 * 查询违法
 *
 */
public class PullWFListParser {
	 

    /**
     * Reads the whole stream in one pass and returns a non-null QueryWFList whose wfList holds the
     * violations in document order; a response with no violation elements yields an empty list
     * rather than null.
     */
    public QueryWFList parse(InputStream is) throws IOException, XmlPullParserException {
    	QueryWFList queryWFList = new QueryWFList();
    	ArrayList<QueryWF> wfList = new ArrayList<QueryWF>();
    	// Holds the violation being built; it is set at a violation start tag and handed to the
    	// list at the matching end tag.
    	QueryWF queryWF = null;
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(is, "UTF-8");
        
        // The parser starts at START_DOCUMENT, so the first pass through the switch runs that case
        // before any tag is seen.
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
            case XmlPullParser.START_DOCUMENT:
            	queryWFList = new QueryWFList();
                break;
            case XmlPullParser.START_TAG:
                String name = parser.getName();
                if (name.equals("violation")) {
                	queryWF = new QueryWF();
                } else if (name.equals("code")) {
                    // Each value branch steps once to the event right after the start tag and
                    // reads its text, so a value is expected as the element's direct text content;
                    // the loop's own next() then lands on the end tag.
                    parser.next();
                    queryWFList.setCode(parser.getText());
                } else if (name.equals("message")) {
                    parser.next();
                    queryWFList.setMessage(parser.getText());
                } else if (name.equals("xh")) {
                    parser.next();
                    // code and message go to the list object, while every other known tag fills
                    // the current violation; unknown tags fall through and are ignored.
                    queryWF.setXh(parser.getText());
                } else if (name.equals("wfsj")) {
                    parser.next();
                    queryWF.setWfsj(parser.getText());
                } else if (name.equals("wfdz")) {
                    parser.next();
                    queryWF.setWfdz(parser.getText());
                } else if (name.equals("wfxw")) {
                    parser.next();
                    queryWF.setWfxw(parser.getText());
                } else if (name.equals("wfjfs")) {
                    parser.next();
                    queryWF.setWfjfs(parser.getText());
                } else if (name.equals("fkje")) {
                    parser.next();
                    queryWF.setFkje(parser.getText());
                } else if (name.equals("znj")) {
                    parser.next();
                    queryWF.setZnj(parser.getText());
                } else if (name.equals("jdsbh")) {
                    parser.next();
                    queryWF.setJdsbh(parser.getText());
                } else if (name.equals("dsr")) {
                    parser.next();
                    queryWF.setDsr(parser.getText());
                } else if (name.equals("bmmc")) {
                    parser.next();
                    queryWF.setBmmc(parser.getText());
                } else if (name.equals("fyjg")) {
                    parser.next();
                    queryWF.setFyjg(parser.getText());
                } else if (name.equals("jszh")) {
                    parser.next();
                    queryWF.setJszh(parser.getText());
                } else if (name.equals("fxjg")) {
                    parser.next();
                    queryWF.setFxjg(parser.getText());
                } else if (name.equals("fxjgmc")) {
                    parser.next();
                    queryWF.setFxjgmc(parser.getText());
                } else if (name.equals("clsj")) {
                    parser.next();
                    queryWF.setClsj(parser.getText());
                } else if (name.equals("cljg")) {
                    parser.next();
                    queryWF.setCljg(parser.getText());
                } else if (name.equals("cljgmc")) {
                    parser.next();
                    queryWF.setCljgmc(parser.getText());
                } else if (name.equals("zt")) {
                    parser.next();
                    queryWF.setZt(parser.getText());
                } else if (name.equals("ztxx")) {
                    parser.next();
                    queryWF.setZtxx(parser.getText());
                } else if (name.equals("fltw")) {
                    parser.next();
                    queryWF.setFltw(parser.getText());
                } else if (name.equals("wfgd")) {
                    parser.next();
                    queryWF.setWfgd(parser.getText());
                } else if (name.equals("wfdm")) {
                    parser.next();
                    queryWF.setWfdm(parser.getText());
                } else if (name.equals("jllx")) {
                    parser.next();
                    queryWF.setJllx(parser.getText());
                }
                break;
            case XmlPullParser.END_TAG:
                // Only the violation end tag matters here; adding at this point collects a record
                // after all its child fields are read, and clearing the reference keeps the next
                // violation from reusing it.
                if (parser.getName().equals("violation")) {
                    wfList.add(queryWF);
                    queryWF = null;
                }
                break;
            }
            eventType = parser.next();
        }
        // The list is attached once after the loop, so the result carries every collected
        // violation; for example three violation elements give a list of size three, in that
        // order.
        queryWFList.setWfList(wfList);
        return queryWFList;
    }
    
    
    /**
     * 序列化
     * @param userData 用户信息
     * @param jszh 驾驶证号（为空时取用户信息中的驾驶证号）
     * @param sjhm 手机号码
     */
    public String serialize(LoginBean userData,String jszh,String sjhm) {
        // Writes root/QueryCondition with hphm, sjhm, hpzl and jszh in that order into an
        // in-memory writer; any exception is printed and the method falls through to return an
        // empty string.
        try {
            XmlSerializer xs = Xml.newSerializer();
            StringWriter writer=new StringWriter(); 
            xs.setOutput(writer);
            // The true argument makes the XML declaration carry standalone="yes".
            xs.startDocument("UTF-8", true);
            xs.startTag("", "root");
            
            xs.startTag("", "QueryCondition");
            
            xs.startTag("", "hphm");
            xs.text(userData.getHphm());
            xs.endTag("", "hphm");
            
            xs.startTag("", "sjhm");
            xs.text(sjhm);
            xs.endTag("", "sjhm");
            
            xs.startTag("", "hpzl");
            xs.text(userData.getHpzl());
            xs.endTag("", "hpzl");
            
            xs.startTag("", "jszh");
            // TextUtils.isEmpty treats both null and "" as empty, so either one makes the element
            // take the licence number stored in userData.
            if(TextUtils.isEmpty(jszh)){
            	xs.text(userData.getJszh());
            }else{
            	xs.text(jszh);
            }
            xs.endTag("", "jszh");
                    
            xs.endTag("", "QueryCondition");
            
            xs.endTag("", "root");
               
            xs.endDocument();
            
           return writer.toString();

       } catch (Exception e) {
           e.printStackTrace();
       }      
       return "";
    }
}
