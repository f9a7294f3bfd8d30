package com.milevex.weizhang.util;

/**
 * 密码、银行卡号等敏感字段的加密：用服务器的 RSA 公钥（同 RSAUtils），结果为 Base64
 */
public class Encryptor {

	/**
	 * Same as ParamEncoder.encode; both call RSAUtils.encrypt.
	 */
	public static String encrypt(String value) {
		return RSAUtils.encrypt(value);
	}
}
