/*
 * Delegates both directions to the commons-codec Base64 class.
 */
package com.ellalio.library.methods.desAndRsaUtil;

/**
 * Base64编码, 编码结果为一行, 不换行
 */
public class Base64 {

	public static String encode(byte[] data) {
		return org.apache.commons.codec.binary.Base64.encodeBase64String(data);
	}

	public static byte[] decode(String str) {
		return org.apache.commons.codec.binary.Base64.decodeBase64(str);
	}
}
