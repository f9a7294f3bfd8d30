/*
 * Formats input into groups after each change. It strips separators, trims to totalLength, and
 * rejoins the text in group sizes. A flag stops its own setText from re-running the formatting.
 * getValue returns the text without separators.
 */
package com.milevex.weizhang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.milevex.weizhang.R;

/**
 * 分段显示的输入框(银行卡号、驾驶证号): 输入时按段插入分隔符;
 * 属性 totalLength 为最多输入的字符数(不含分隔符, 0 不限), sperator 为分隔符(默认空格),
 * type 为分段方式: card 每4位一段, idcard 按 6-8-4 分段
 */
public class RongDivisionEditText extends EditText implements TextWatcher {

	/**
	 * One entry means every group has 4 characters. The last entry of either array repeats for any
	 * further groups.
	 */
	private static final int[] CARD = { 4 };
	private static final int[] IDCARD = { 6, 8, 4 };

	private int totalLength;
	private String separator = " ";
	private int[] groups = CARD;
	/**
	 * True while this class sets the text, so the nested afterTextChanged returns at once instead
	 * of recursing.
	 */
	private boolean formatting;

	public RongDivisionEditText(Context context) {
		this(context, null);
	}

	public RongDivisionEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RongDivisionEditText);
			totalLength = a.getInt(R.styleable.RongDivisionEditText_totalLength, 0);
			String s = a.getString(R.styleable.RongDivisionEditText_sperator);
			if (s != null && s.length() > 0) {
				separator = s;
			}
			// Attribute value 1 selects the 6-8-4 grouping; any other value, including absent,
			// selects groups of 4.
			groups = a.getInt(R.styleable.RongDivisionEditText_type, 0) == 1 ? IDCARD : CARD;
			a.recycle();
		}
		addTextChangedListener(this);
	}

	/** 输入的内容, 不含分隔符 */
	public String getValue() {
		// A separator typed by the user is removed as well.
		return getText().toString().replace(separator, "");
	}

	/** 同 getValue */
	public String getPlainText() {
		return getValue();
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (formatting) {
			return;
		}
		// Separators are removed before truncation, so the limit counts only real characters.
		String plain = s.toString().replace(separator, "");
		if (totalLength > 0 && plain.length() > totalLength) {
			plain = plain.substring(0, totalLength);
		}
		StringBuilder text = new StringBuilder();
		int start = 0;
		// Example with groups of 4 and "1234567890": this gives 0–4, 4–8 and 8–10, that is "1234
		// 5678 90". With 6-8-4 and more than 18 characters, the later groups take 4 each.
		for (int g = 0; start < plain.length(); g++) {
			int end = Math.min(plain.length(), start + groups[Math.min(g, groups.length - 1)]);
			if (start > 0) {
				text.append(separator);
			}
			text.append(plain, start, end);
			start = end;
		}
		// Text is replaced only when it differs, so an already-formatted entry is left alone.
		if (!text.toString().equals(s.toString())) {
			formatting = true;
			setText(text);
			// The cursor always moves to the end, even after an edit in the middle.
			setSelection(text.length());
			formatting = false;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
