/*
 * Computes lowercase hex MD5 digests, and adds a "sign" entry to request parameter maps, built
 * from their sorted keys and values.
 */
package com.milevex.weizhang.update;

import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 网络接口请求签名开发工具包
 */
public class SignUtil {
	
	/**
	 * 对字符串进行md5加密
	 * @param str	待加密字符串
	 * @return md5加密后的字符串
	 */
	public static final String md5(String str) {
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			// getBytes uses the platform default charset, so non-ASCII input is hashed in that
			// encoding.
			byte[] bytes = str.getBytes();
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(bytes);
			byte[] hash = digest.digest();
			int j = hash.length;
			char[] chars = new char[j * 2];
			int k = 0;
			
			for (int i = 0; i < j; ++i) {
				byte b = hash[i];
				// The byte is sign-extended to int, shifted and masked down to its high nibble:
				// 0xA5 gives 'a' then '5'. The result is 32 hex characters.
				chars[k++] = hexDigits[b >>> 4 & 0xf];
				chars[k++] = hexDigits[b & 0xf];
			}
			
			return new String(chars);
		} catch (Exception e) {
			e.printStackTrace();
			
			return null;
		}
	}
	
	/**
	 * 网络接口请求签名
	 * @param treemap	参数列表 关联数组{[ key = name value = value]}
	 * @return 参数列表 + 签名字符串  ([name = value])
	 */
	public static Map sign(TreeMap treemap) {
		if (treemap != null && treemap.size() > 0) {
			StringBuffer stringbuffer = new StringBuffer();
			// TreeMap iterates in key order, so {b=2, a=1} is joined as "a_1b_2". Values go
			// through string concatenation, so a null value becomes "null".
			Set entrySet = treemap.entrySet();
			Iterator iterator = entrySet.iterator();  // treemap 迭代器
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				String s = entry.getValue() + "";
				stringbuffer.append((String) entry.getKey());
				stringbuffer.append("_").append(s);
			}
			
			// The map is changed in place and returned; null or empty maps come back without a
			// sign entry.
			treemap.put("sign", Encoder.encode((md5(stringbuffer.toString()) + "SIGN_SALT_PLACEHOLDER").getBytes()));
			return treemap;
		} else {
			return treemap;
		}
	}
}
