/*
 * Bean for one traffic guide entry: an id, a text and a URL. The text and URL start as "", while
 * _id starts null.
 */
package com.milevex.weizhang.entity;

/**
 * 含交通指南的bean</br>
 *
 */
public class ZhinanBean extends BaseBean{

    private String _id;
    /**
     * The "" initial values only cover fields that are never set; a setter called with null still
     * stores null.
     */
    private String str_zhinan    = "";
    private String str_zhinan_url = "";

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getStr_zhinan() {
        return str_zhinan;
    }

    public void setStr_zhinan(String str_zhinan) {
        this.str_zhinan = str_zhinan;
    }

    public String getStr_zhinan_url() {
        return str_zhinan_url;
    }

    public void setStr_zhinan_url(String str_zhinan_url) {
        this.str_zhinan_url = str_zhinan_url;
    }
}
