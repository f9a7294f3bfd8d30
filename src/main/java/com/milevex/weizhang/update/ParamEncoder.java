/*
 * Encrypts one parameter value by passing it straight to RSAUtils.encrypt.
 */
package com.milevex.weizhang.update;

import com.milevex.weizhang.util.RSAUtils;

/**
 * 敏感参数(密码、银行卡号)的加密, 见 RSAUtils
 */
public class ParamEncoder {

	public static String encode(String value) {
		return RSAUtils.encrypt(value);
	}
}
