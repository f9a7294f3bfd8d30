/*
 * Shows one traffic violation passed in the "wfdetail" extra and lets the user act on it. A
 * violation without a decision number opens WFGZSActivity. One with a number shows an inline
 * payment panel, where confirming sends a signed XML payment request through WebServiceClient with
 * a PaymentCallback. The payment control's answer arrives in onActivityResult, which reports it in
 * a dialog, opens S14_PayResult on success and closes this screen. The back key and the back area
 * first close the payment panel if it is open.
 */
package com.milevex.weizhang.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevex.weizhang.R;
import com.milevex.weizhang.VehicleApp;
import com.milevex.weizhang.util.ProgressDialogUtil;
import com.milevex.weizhang.util.SignUtils;
import com.milevex.weizhang.util.WebServiceClient;
import com.milevex.weizhang.entity.LoginBean;
import com.milevex.weizhang.entity.QueryJSZ;
import com.milevex.weizhang.entity.QueryWF;
import com.milevex.weizhang.module.selectorpay.S14_PayResult;
import com.milevex.weizhang.xmlpraser.PullHandlerWFParser;
import com.milevex.weizhang.view.ToastUtil;
import com.milevex.weizhang.xutils.view.ViewUtils;
import com.milevex.weizhang.xutils.view.annotation.ContentView;
import com.milevex.weizhang.xutils.view.annotation.ViewInject;
import com.milevex.weizhang.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;

@ContentView(R.layout.activity_wfdetail)
public class WFDetailActivity extends Activity {

	String payResult;
	@ViewInject(R.id.title_text)
	private TextView titleView;
	@ViewInject(R.id.tv_wftime)
	private TextView wfTime;
	@ViewInject(R.id.tv_gddz)
	private TextView location;
	@ViewInject(R.id.tv_wfdm)
	private TextView code;
	@ViewInject(R.id.tv_wfxw)
	private TextView behavior;
	@ViewInject(R.id.tv_wfjfs)
	private TextView points;
	@ViewInject(R.id.tv_fkje)
	private TextView fine;
	@ViewInject(R.id.tv_znj)
	private TextView lateFee;
	@ViewInject(R.id.tv_fxjgmc)
	private TextView organ;
	@ViewInject(R.id.tv_jllx)
	private TextView type;
	@ViewInject(R.id.tv_fltw)
	private TextView place;
	@ViewInject(R.id.tv_wfgd)
	private TextView detail;
	@ViewInject(R.id.tv_fk)
	private TextView tvFine;
	@ViewInject(R.id.tv_pay_znj)
	private TextView tvLateFee;
	@ViewInject(R.id.tv_total)
	private TextView tvTotal;

	@ViewInject(R.id.btn_handle)
	private Button actionButton;

	@ViewInject(R.id.pay_layout)
	private LinearLayout payLayout;

	@ViewInject(R.id.et_card_number)
	private EditText bankCardEdit;

	private LoginBean login;
	@SuppressWarnings("unused")
	private String phone;
	private String userId;
	private QueryJSZ drivingLicense;
	private QueryWF violation;
	/**
	 * Set from the "isksjk" extra; together with wfcxMode it hides the handle button, so the
	 * screen is view-only.
	 */
	private boolean ksjkMode;
	private boolean wfcxMode;
	private final String defaultCode = "00";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		// Both flags default to false, so a plain launch shows the handle button.
		ksjkMode = getIntent().getBooleanExtra("isksjk", false);
		wfcxMode = getIntent().getBooleanExtra("iswfcx", false);
		titleView.setText("违法详情");
		userId = VehicleApp.getInstance().getUserId();
		login = VehicleApp.getInstance().getLoginBean();
		phone = VehicleApp.getInstance().getUserId();
		// Must be present, because showViolation and handleAction read it without a null check.
		violation = (QueryWF) getIntent().getSerializableExtra("wfdetail");
		drivingLicense = VehicleApp.getInstance().getQueryJSZ();
		if (!ksjkMode && !wfcxMode) {
			actionButton.setVisibility(View.VISIBLE);
		} else {
			actionButton.setVisibility(View.GONE);
		}
		showViolation();
	}

	private void showViolation() {
		wfTime.setText(violation.getWfsj());
		location.setText(violation.getWfdz());
		code.setText(violation.getWfdm());
		behavior.setText(violation.getWfxw());
		points.setText(violation.getWfjfs());
		fine.setText(violation.getFkje());
		lateFee.setText(violation.getZnj());
		organ.setText(violation.getFxjgmc());
		type.setText(violation.getJllx());
		place.setText(violation.getFltw());
		detail.setText(violation.getWfgd());
		// Uses the same decision-number test as handleAction: an empty number gives "处理" (handle),
		// otherwise "缴款" (pay).
		if (TextUtils.isEmpty(violation.getJdsbh())) {
			actionButton.setText("处理");
		} else {
			actionButton.setText("缴款");
		}
	}

	@OnClick({ R.id.back_layout, R.id.btn_handle, R.id.btn_confirm })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			// The back area closes an open payment panel first and finishes only on the next
			// press.
			if (payLayout.getVisibility() == View.VISIBLE) {
				payLayout.setVisibility(View.GONE);
			} else {
				finish();
			}
			break;
		case R.id.btn_handle:
			handleAction();
			break;
		case R.id.btn_confirm:
			// Only emptiness is checked here; the card number is passed on exactly as typed.
			if (TextUtils.isEmpty(bankCardEdit.getText().toString())) {
				ToastUtil.showToast(this, "请输入银行卡号");
			} else {
				requestPayOrder();
			}
			break;
		}
	}

	private void requestPayOrder() {
		ProgressDialogUtil.showProgress("正在加载,请稍候...", this, false);
		PullHandlerWFParser parser = new PullHandlerWFParser();
		// The XML built from the login, violation, user id, card number and licence data is signed
		// with the key appended. The unsigned XML itself travels as queryXmlDoc next to the
		// signature.
		String unSigned = parser.serialize(login, violation, userId,
				bankCardEdit.getText().toString(), true, drivingLicense);
		// 签名流程定义
		String appkey = "YOUR_SIGN_KEY";
		String s = unSigned + appkey;
		String signed = SignUtils.sign(s);
		String url = "https://www.hn122122.com:8501/hnjh/services/HnjhCjService?wsdl";
		String operationName = "businessObject";
		// 建立参数表
		LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("accessid", "YOUR_ACCESS_ID");
		params.put("sign", signed);
		params.put("jkid", "00W07");
		params.put("queryXmlDoc", unSigned);
		WebServiceClient.call(url, operationName, params, this.getResources(),
				new PaymentCallback(this));
	}

	private void handleAction() {
		// Only status "0" may be acted on; any other status shows its message text and stops.
		if (!"0".equals(violation.getZt())) {
			ToastUtil.showToast(this, violation.getZtxx());
			return;
		}
		if (TextUtils.isEmpty(violation.getJdsbh())) {
			Intent intent = new Intent();
			intent.setClass(this, WFGZSActivity.class);
			intent.putExtra("wfdetail", violation);
			startActivity(intent);
		} else {
			payLayout.setVisibility(View.VISIBLE);
			tvFine.setText("违法金额：" + violation.getFkje() + "元");
			tvLateFee.setText("滞纳金：" + violation.getZnj() + "元");
			// Both amounts are parsed as whole numbers and added, e.g. znj "20" and fkje "200"
			// give "合计：220元".
			tvTotal.setText("合计："
					+ (Integer.parseInt(violation.getZnj()) + Integer
							.parseInt(violation.getFkje())) + "元");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isExit;
		// When the panel is open, the key only closes it; super is not called, so the default back
		// handling is skipped and the activity stays open.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& payLayout.getVisibility() == View.VISIBLE) {
			payLayout.setVisibility(View.GONE);
			isExit = false;
		} else {
			isExit = super.onKeyDown(keyCode, event);
		}
		return isExit;
	}

	protected String tradeNo = "";
	String orderId;// 缴款订单号，支付成功后交给支付结果页

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// requestCode and resultCode are not checked, so any non-null result is treated as a
		// payment-control result.
		if (data != null) {
			String msg = "";
			// 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
			payResult = data.getExtras().getString("pay_result");
			if (payResult.equalsIgnoreCase("success")) {
				msg = "支付成功！";
			} else if (payResult.equalsIgnoreCase("fail")) {
				msg = "支付失败！";
			} else if (payResult.equalsIgnoreCase("cancel")) {
				// An unrecognised value leaves msg empty, and the dialog then shows no text.
				msg = "用户取消了支付";
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("支付结果通知");
			builder.setMessage(msg);
			builder.setInverseBackgroundForced(true);
			builder.setNegativeButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// Only success opens the result page with orderId; every outcome
							// finishes this activity after OK is pressed.
							if (payResult.equalsIgnoreCase("success")) {
								Intent intent = new Intent();
								intent.setClass(WFDetailActivity.this,
										S14_PayResult.class);
								intent.putExtra("orderid", orderId);
								startActivity(intent);
							}
							finish();
						}
					});
			builder.create().show();
		}
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
