/*
 * Image captcha response with its own head_code and head_msg beside the inherited fields, the
 * image payload and a token. The getters return raw values, so unset fields read as null.
 */
package com.milevex.weizhang.entity;

/**
 * 图片验证码
 * 
 */
public class QueryTPYZM extends BaseBean {

	private String head_code;// 安全校验 错误代码

	private String head_msg;// 安全校验 错误信息

	/**
	 * Held as a String; this class does no decoding of the image content.
	 */
	private String body_tpyzm;// 图片文件

	/**
	 * Token that goes with this captcha image; the class only stores it.
	 */
	private String body_token;// 图片验证码Token

	public String getHead_code() {
		return head_code;
	}

	public void setHead_code(String head_code) {
		this.head_code = head_code;
	}

	public String getHead_msg() {
		return head_msg;
	}

	public void setHead_msg(String head_msg) {
		this.head_msg = head_msg;
	}

	public String getBody_tpyzm() {
		return body_tpyzm;
	}

	public void setBody_tpyzm(String body_tpyzm) {
		this.body_tpyzm = body_tpyzm;
	}

	public String getBody_token() {
		return body_token;
	}

	public void setBody_token(String body_token) {
		this.body_token = body_token;
	}

	@Override
	public String toString() {
		// Prints this class's own head_code and head_msg, not the inherited code and message, and
		// includes the image string in full.
		return "head_code:" + head_code + ", head_msg:" + head_msg + ", body_tpyzm:" + body_tpyzm + ", body_token:" + body_token;
	}

}
