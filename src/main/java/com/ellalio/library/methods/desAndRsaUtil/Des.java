/*
 * Encrypts and decrypts UTF-8 text with DES in CBC mode with PKCS5 padding. The key is built from
 * the given byte array through DESKeySpec, which uses its first eight bytes. Every method builds
 * the IV the same way, so decrypt reverses output from either encrypt method. Any failure, such as
 * a null argument or a key shorter than eight bytes, is swallowed and the method returns null.
 */
package com.ellalio.library.methods.desAndRsaUtil;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES加密解密
 */
@SuppressWarnings("unused")
public class Des {

	/**
	 * 加密,返回的是base64string
	 */
	public String encryptToString(String clearTxt, byte[] key) {
		String encryptTxt = null;
		try {
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			DESKeySpec desKeySpec = new DESKeySpec(key);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(
					new byte[8]));

			// Text is encoded as UTF-8 here, and decrypt decodes it the same way.
			byte[] encData = cipher.doFinal(clearTxt.getBytes("UTF-8"));
			encryptTxt = Base64.encode(encData);

		} catch (Exception e) {
		}
		return encryptTxt;
	}

	/**
	 * 解密
	 */
	public String decrypt(String encryptTxt, byte[] key) {
		String clearTxt = null;
		try {
			// The input is Base64 text as produced by encryptToString, and it is decoded before
			// deciphering.
			byte[] decoded = Base64.decode(encryptTxt);

			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			DESKeySpec desKeySpec = new DESKeySpec(key);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey secretKey = keyFactory.generateSecret(desKeySpec);

			cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(
					new byte[8]));
			byte[] decData = cipher.doFinal(decoded);
			clearTxt = new String(decData, "utf-8");
		} catch (Exception e) {
		}
		return clearTxt;
	}

	/**
	 * 加密,返回的是byte[]
	 */
	public byte[] encryptToByte(String clearTxt, byte[] key) {
		// These are the same cipher steps as encryptToString, but the raw ciphertext is returned
		// without Base64.
		byte[] encrypted = null;
		try {
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			DESKeySpec desKeySpec = new DESKeySpec(key);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(
					new byte[8]));

			encrypted = cipher.doFinal(clearTxt.getBytes("UTF-8"));

		} catch (Exception e) {
		}
		return encrypted;
	}
}
