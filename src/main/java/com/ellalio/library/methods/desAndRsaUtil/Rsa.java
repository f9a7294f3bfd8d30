/*
 * Wraps RSA with PKCS#1 v1.5 padding: it decrypts with a PKCS#8 private key, encrypts or decrypts
 * with an X.509 public key, generates key pairs, parses keys and logs key details. The String
 * overloads Base64-decode keys and data through the package's Base64 helper and delegate to the
 * byte-level methods. Those methods catch failures, print them and return null.
 */
package com.ellalio.library.methods.desAndRsaUtil;

import android.util.Log;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA非对称加密算法 封装类
 */
@SuppressWarnings("unused")
public class Rsa {

	/**
	 * Names the key algorithm for KeyFactory and KeyPairGenerator. The ciphers use the full
	 * transformation RSA/ECB/PKCS1Padding.
	 */
	private final static String ALGORITHM = "RSA";

	/**
	 * RSA字串解密
	 * @param info 解密前字串资料
	 * @param privateKeyStr 私钥
	 */
	public String decrypt(String info, String privateKeyStr) {
		byte[] infoBytes = Base64.decode(info);
		byte[] keyBytes = Base64.decode(privateKeyStr);
		// The decrypted bytes become text with the platform default charset, the same charset
		// encrypt(String, String) uses.
		return new String(decrypt(infoBytes, keyBytes));
	}

	/**
	 * The input must be exactly one RSA block. With a 1024-bit key that is 128 bytes, and other
	 * sizes fail and return null.
	 */
	public byte[] decrypt(byte[] info, byte[] keyBytes) {
		byte[] byteInfo = null;
		try {
			// 私钥解密
			PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
			KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
			PrivateKey privateKey = keyFactory.generatePrivate(pkcs8KeySpec);
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, privateKey);
			byteInfo = cipher.doFinal(info);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return byteInfo;
	}

	/**
	 * RSA字串解密
	 */
	public byte[] decryptToBytes(String info, String keyStr) {
		// Like decrypt(String, String), but it returns the raw bytes without turning them into
		// text.
		byte[] keyBytes = Base64.decode(keyStr);
		byte[] infoBytes = Base64.decode(info);
		return decrypt(infoBytes, keyBytes);
	}

	/**
	 * RSA公钥解密
	 * @param info  解密前字串
	 * @param publicKeyStr 公钥
	 */
	public byte[] decryptWithPublicKey(String info, String publicKeyStr) {
		// Reverses data enciphered with the matching private key. The key string is Base64 of an
		// X.509 SubjectPublicKeyInfo.
		byte[] byteInfo = null;
		try {
			// 公钥解密
			X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(
					Base64.decode(publicKeyStr));
			KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
			PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, publicKey);
			byteInfo = cipher.doFinal(Base64.decode(info));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return byteInfo;
	}

	/**
	 * RSA加密
	 */
	public String encrypt(String info, String publicKeyStr) {
		// The text is encoded with the platform default charset, and the resulting ciphertext is
		// returned as Base64.
		byte[] infoBytes = info.getBytes();
		byte[] keyBytes = Base64.decode(publicKeyStr);
		return Base64.encode(encrypt(infoBytes, keyBytes));
	}

	public String encrypt(byte[] infoBytes, String publicKeyStr) {
		byte[] keyBytes = Base64.decode(publicKeyStr);
		return Base64.encode(encrypt(infoBytes, keyBytes));
	}

	/**
	 * PKCS#1 v1.5 padding allows at most the modulus length minus 11 bytes of input. For a
	 * 1024-bit key that is 128 - 11 = 117 bytes; longer input throws inside the try and yields
	 * null.
	 */
	public byte[] encrypt(byte[] infoBytes, byte[] keyBytes) {
		byte[] byteInfo = null;
		try {
			// 公钥加密
			X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
			KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
			PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			byteInfo = cipher.doFinal(infoBytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return byteInfo;
	}

	/**
	 * 生成密匙对
	 */
	public KeyPair getKeyPair() {
		KeyPairGenerator generator;
		KeyPair keyPair = null;
		try {
			generator = KeyPairGenerator.getInstance(ALGORITHM);
			// The public key of the generated pair encodes as X.509 and the private key as PKCS#8,
			// the formats getPublicKey and getPrivateKey parse.
			generator.initialize(1024);
			keyPair = generator.generateKeyPair();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return keyPair;
	}

	/**
	 * 输出私密密匙的公开信息(不输出私密部分)
	 */
	public String logPrivateKeyInfo(RSAPrivateKey rsaPrivateKey) {
		if (rsaPrivateKey != null) {

			// Only the algorithm, format and modulus are logged; the private exponent is not read.
			String algorithm = rsaPrivateKey.getAlgorithm();
			String format = rsaPrivateKey.getFormat();
			String modulus = rsaPrivateKey.getModulus().toString();
			Log.i("LocalCrypt", algorithm + "\n" + format
					+ "\n" + modulus + "\n");
		}
		return null;
	}

	/**
	 * 得到公密密匙字串
	 */
	public String logPublicKeyInfo(RSAPublicKey rsaPublicKey) {
		if (rsaPublicKey != null) {

			String algorithm = rsaPublicKey.getAlgorithm();
			// The DER bytes are turned into a String with the default charset, not Base64.
			String encoded = new String(rsaPublicKey.getEncoded());
			String format = rsaPublicKey.getFormat();
			String modulus = rsaPublicKey.getModulus().toString();
			String publicExponent = rsaPublicKey.getPublicExponent().toString();
			Log.i("LocalCrypt", algorithm + "\n" + encoded + "\n" + format
					+ "\n" + modulus + "\n" + publicExponent + "\n");
		}
		// It returns null whether or not anything was logged.
		return null;
	}

	/**
	 * 得到公密密匙
	 */
	public RSAPublicKey getPublicKey(byte[] key) {
		RSAPublicKey publicKey = null;
		try {
			// Parses X.509-encoded bytes. Only the two checked exceptions are caught and give
			// null, so other exceptions, such as a failed cast, propagate.
			KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
			KeySpec keySpec = (new X509EncodedKeySpec(key));
			publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}
		return publicKey;
	}

	/**
	 * 得到私密密匙
	 */
	public RSAPrivateKey getPrivateKey(byte[] keyBytes) {
		RSAPrivateKey privateKey = null;
		try {
			KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
			// Expects PKCS#8-encoded bytes, the form produced by getEncoded on a generated private
			// key.
			KeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
			privateKey = (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}
		return privateKey;
	}

}
