/*
 * Modal tip dialog: onCreate drops the title bar, inflates dialog_tip and wires the positive
 * button to dismiss. Cancellation, outside touches and the back key are all blocked, so only that
 * button closes it. Subclasses reach it through the protected constructor.
 */
package com.milevex.weizhang.framework.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.milevex.weizhang.R;

public class TipDialog extends Dialog implements
		View.OnClickListener {
	private Button confirmButton;
	private TextView messageView;

	protected TipDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because window features cannot be
		// requested once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_tip);
		confirmButton = (Button) findViewById(R.id.positive);
		confirmButton.setOnClickListener(this);
		messageView = (TextView) findViewById(R.id.message);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			handled = true;
			break;
		default:
			handled = super.onKeyDown(keyCode, event);
			break;
		}
		return handled;
	}

}
