/*
 * Signs a request by returning SignUtil.md5 of the whole text passed in.
 */
package com.milevex.weizhang.util;

import com.milevex.weizhang.update.SignUtil;

/**
 * 请求签名：请求报文加密钥的 MD5（小写十六进制）
 */
public class SignUtils {

	public static String sign(String text) {
		return SignUtil.md5(text);
	}
}
