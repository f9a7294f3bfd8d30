/*
 * Turns signature bytes into Base64 text using the library encoder.
 */
package com.milevex.weizhang.update;

import com.ellalio.library.methods.desAndRsaUtil.Base64;

/**
 * 签名的编码: Base64
 */
public class Encoder {

	public static String encode(byte[] data) {
		return Base64.encode(data);
	}
}
