/*
 * Encrypts text with the server's RSA public key through the library's Rsa class. The result is
 * Base64.
 */
package com.milevex.weizhang.util;

import com.ellalio.library.methods.desAndRsaUtil.Rsa;

/**
 * 用服务器的RSA公钥加密, 结果为Base64
 */
public class RSAUtils {

	/**
	 * The public key in Base64 form, handed to the library unchanged.
	 */
	private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDVlVZVj5uZnR+k/+f6UpbHLhkOoQZFyUJQdxKs2Ev4GsNYxq/M/wd995cxgVwe3nQAWr0lawr6sm7LvIFZu0zWP5esqQCQJp9NqSbFH3SlKXgUBNgPtUpSygQfcQOUSzYherXiyqjbBASInyJ60GKJQ6qoGqX11w0u1DVk8QUxQwIDAQAB";

	public static String encrypt(String value) {
		return new Rsa().encrypt(value, PUBLIC_KEY);
	}
}
