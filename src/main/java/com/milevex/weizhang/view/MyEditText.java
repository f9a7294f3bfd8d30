/*
 * EditText subclass with no added behaviour; both constructors pass straight to EditText.
 */
package com.milevex.weizhang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 意见反馈的输入框
 */
public class MyEditText extends EditText {

	public MyEditText(Context context) {
		super(context);
	}

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
