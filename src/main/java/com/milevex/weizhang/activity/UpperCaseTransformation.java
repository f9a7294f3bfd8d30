/*
 * Display-only mapping of a to z onto A to Z. The field's stored text keeps the case the user
 * typed.
 */
package com.milevex.weizhang.activity;

import android.text.method.ReplacementTransformationMethod;

/**
 * 车牌号输入框按大写显示小写字母（提交时也转为大写）
 */
class UpperCaseTransformation extends ReplacementTransformationMethod {
	final RegisterCarActivity activity;

	UpperCaseTransformation(RegisterCarActivity activity) {
		this.activity = activity;
	}

	@Override
	protected char[] getOriginal() {
		// The original and replacement arrays must line up index by index, so position 0 maps 'a'
		// to 'A'.
		return "abcdefghijklmnopqrstuvwxyz".toCharArray();
	}

	@Override
	protected char[] getReplacement() {
		return "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
	}
}
