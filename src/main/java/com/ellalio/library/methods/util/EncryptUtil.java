/*
 * Returns a string's MD5 digest by delegating to SignUtil.md5.
 */
package com.ellalio.library.methods.util;

import com.milevex.weizhang.update.SignUtil;

/**
 * @category 摘要工具
 */
public class EncryptUtil {

	/** 字符串的MD5, 小写十六进制 */
	public String getMD5(String str) {
		return SignUtil.md5(str);
	}
}
