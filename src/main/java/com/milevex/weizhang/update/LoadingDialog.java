/*
 * Shows a modal loading message. The constructor inflates the layout, builds a Dialog in the
 * chosen style and shows it at once, so callers keep the instance only to dismiss it later. Any
 * failure during construction is swallowed.
 */
package com.milevex.weizhang.update;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.milevex.weizhang.R;

/**
 * 网络请求接口提示对话框
 */
public class LoadingDialog {
	/** 上下文*/
	private Context context;
	/** 提示框*/
	private Dialog dialog;
	/** 提示框提示文字控件*/
	private TextView titleView;
	/** 提示框提示文字*/
	private String message;
	/** 提示框样式*/
	private int type = -1;
	
	public LoadingDialog(Context context, String message, boolean isCanCancel) {
		this(context, message, isCanCancel, -1);
	}
	
	public LoadingDialog(Context context, String message, boolean isCanCancel, int type) {
		try {
			this.context = context;
			this.message = message;
			this.type = type;
			
			buildDialog(isCanCancel);
			show();
		} catch (Exception e) {
		}
	}
	
	private void buildDialog(boolean isCanCancel) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_stock_info_loading_custom, null);
		View animationView = view.findViewById(R.id.rl_container);
        Drawable draw = animationView.getBackground();
		// An alpha of 166 out of 255 makes the container background about 65% opaque.
		draw.setAlpha(166);
		
		// -1 and 0 select the two translucent styles; any other value is passed to Dialog as a
		// theme resource id.
		switch (type) {
		case -1:
			dialog = new Dialog(context, R.style.DialogTranslucent);
			break;
		case 0:
			dialog = new Dialog(context, R.style.DialogTranslucent1);
			break;
		default:
			// 其他值直接作为样式资源使用
			dialog = new Dialog(context, type);
			break;
		}
		dialog.setContentView(view);
		// One flag controls both touches outside the dialog and the back key.
		dialog.setCanceledOnTouchOutside(isCanCancel);
		dialog.setCancelable(isCanCancel);
		
		titleView = (TextView)view.findViewById(R.id.tv_message);
		titleView.setText(message);
	}
	
	/**
	 * Show Loading Dialog
	 */
	public void show() {
		dialog.show();
	}

	/**
	 * Hide Loading Dialog
	 */
	public void hide() {
		dialog.hide();
	}

	/**
	 * Dismiss Loading Dialog
	 */
	public void dismiss() {
		// Hides the dialog, then dismisses it; any exception from either call is ignored.
		try {
			hide();
			dialog.dismiss();	
		} catch (Exception e) {

		}		
	}
	

}
