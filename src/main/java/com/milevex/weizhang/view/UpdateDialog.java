/*
 * Update prompt that displays as soon as it is constructed. Either button dismisses it, and only
 * "update now" runs the listener. canLater controls whether the later button and the back key are
 * available.
 */
package com.milevex.weizhang.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.milevex.weizhang.R;

/**
 * 新版本提示框: 构造时即显示更新说明; "立即更新"关闭并执行监听;
 * canLater 为true时另有"以后再说"按钮, 为false(强制更新)时不能取消
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {

	private final View.OnClickListener listener;

	public UpdateDialog(Context context, String remark, boolean canLater, View.OnClickListener listener) {
		super(context, R.style.CommDialogStyle);
		this.listener = listener;
		setContentView(R.layout.dialog_update);
		// With canLater false the back key cannot close the dialog, and a touch outside never can.
		setCancelable(canLater);
		setCanceledOnTouchOutside(false);
		((TextView) findViewById(R.id.update_remark)).setText(remark);
		findViewById(R.id.update_ok).setOnClickListener(this);
		View later = findViewById(R.id.update_later);
		later.setVisibility(canLater ? View.VISIBLE : View.GONE);
		// The later button gets a listener even when hidden; it only dismisses.
		later.setOnClickListener(this);
		show();
	}

	@Override
	public void onClick(View v) {
		// Dismissed before the listener runs, so the listener may start a download or another
		// dialog.
		dismiss();
		if (v.getId() == R.id.update_ok && listener != null) {
			listener.onClick(v);
		}
	}
}
