package com.milevex.weizhang.framework.log;

import android.view.View;

import com.milevex.weizhang.framework.ui.TipDialog;

/**
 * Tip dialog whose click handler only dismisses it.
 */
public class ErrorDialog extends TipDialog implements View.OnClickListener{

	@Override
	public void onClick(View v) {
		dismiss();
	}

}
