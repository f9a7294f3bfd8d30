/*
 * Confirmation dialog that shows itself as soon as it is constructed. Tapping any of its buttons
 * always dismisses it, and only the OK button runs the listener. The public constructors all
 * funnel into one private constructor.
 */
package com.milevex.weizhang.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.milevex.weizhang.R;

/**
 * 提示框: 构造时即显示, 点击按钮关闭并执行监听(监听为null时只关闭);
 * 指定按钮文字时另有"取消"按钮, 只关闭
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

	private final View.OnClickListener listener;

	public ConfirmDialog(Context context, String message, View.OnClickListener listener) {
		// No button text, so the dialog has only the OK button and is cancelable.
		this(context, message, null, listener, true);
	}

	public ConfirmDialog(Context context, String message, String buttonText,
			View.OnClickListener listener) {
		this(context, message, buttonText, listener, true);
	}

	/** cancelable 为false时返回键不能关闭 */
	public ConfirmDialog(Context context, String message, View.OnClickListener listener,
			boolean cancelable) {
		this(context, message, null, listener, cancelable);
	}

	/**
	 * Because show is called at the end, the context must be able to host a window when the dialog
	 * is constructed.
	 */
	private ConfirmDialog(Context context, String message, String buttonText,
			View.OnClickListener listener, boolean cancelable) {
		super(context, R.style.CommDialogStyle);
		this.listener = listener;
		setContentView(R.layout.dialog_confirm);
		setCancelable(cancelable);
		// A touch outside never closes the dialog. With cancelable true, the back key still does.
		setCanceledOnTouchOutside(false);
		((TextView) findViewById(R.id.confirm_message)).setText(message);
		Button ok = (Button) findViewById(R.id.confirm_ok);
		ok.setOnClickListener(this);
		View cancel = findViewById(R.id.confirm_cancel);
		// Without buttonText the cancel view keeps the layout's own visibility and has no listener
		// attached.
		if (buttonText != null) {
			ok.setText(buttonText);
			cancel.setVisibility(View.VISIBLE);
			cancel.setOnClickListener(this);
		}
		show();
	}

	@Override
	public void onClick(View v) {
		// Dismissed before the listener runs, so the listener may open another dialog.
		dismiss();
		// The cancel button only dismisses the dialog.
		if (v.getId() == R.id.confirm_ok && listener != null) {
			listener.onClick(v);
		}
	}
}
