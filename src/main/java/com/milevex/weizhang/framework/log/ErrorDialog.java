/*
 * Tip dialog that exposes TipDialog's protected constructor publicly; its positive button, which
 * TipDialog wires to this listener, dismisses it.
 */
package com.milevex.weizhang.framework.log;

import android.content.Context;
import android.view.View;

import com.milevex.weizhang.framework.ui.TipDialog;

public class ErrorDialog extends TipDialog implements View.OnClickListener{

	public ErrorDialog(Context context) {
		super(context);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}

}
