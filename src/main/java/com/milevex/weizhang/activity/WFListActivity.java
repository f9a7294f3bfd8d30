/*
 * Displays a list of QueryWF records and, when the ksjk extra is set, totals their amounts and
 * submits a payment with a bank card number. onCreate picks a start path from intent extras: with
 * mywf it reuses or fetches the bound list kept in VehicleApp and asks the user to pick a jszh,
 * which leads to requestBoundQuery; otherwise it shows a passed wflist or calls requestWfList.
 * Each request builds an XML document with a Pull parser, signs it and sends it through
 * WebServiceClient with a callback object that is given this activity. Tapping a row opens
 * WFDetailActivity, and a pay result returned to this activity arrives in onActivityResult.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.milevex.weizhang.R;
import com.milevex.weizhang.VehicleApp;
import com.milevex.weizhang.entity.LoginBean;
import com.milevex.weizhang.entity.QueryBound;
import com.milevex.weizhang.entity.QueryWF;
import com.milevex.weizhang.module.selectorpay.S14_PayResult;
import com.milevex.weizhang.util.NetworkUtils;
import com.milevex.weizhang.util.ProgressDialogUtil;
import com.milevex.weizhang.util.SignUtils;
import com.milevex.weizhang.util.WebServiceClient;
import com.milevex.weizhang.view.ToastUtil;
import com.milevex.weizhang.xmlpraser.PullBoundListParser;
import com.milevex.weizhang.xmlpraser.PullHandlerWFParser;
import com.milevex.weizhang.xmlpraser.PullQueryBoundParser;
import com.milevex.weizhang.xmlpraser.PullWFListParser;
import com.milevex.weizhang.xutils.view.ViewUtils;
import com.milevex.weizhang.xutils.view.annotation.ContentView;
import com.milevex.weizhang.xutils.view.annotation.ViewInject;
import com.milevex.weizhang.xutils.view.annotation.event.OnClick;
import com.milevex.weizhang.xutils.view.annotation.event.OnItemClick;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

@ContentView(R.layout.activity_wf_list)
public class WFListActivity extends Activity {
	@ViewInject(R.id.wf_list)
	ListView wfListView;
	@ViewInject(R.id.hint_text)
	TextView hintText;
	@ViewInject(R.id.loading_layout)
	LinearLayout loadingLayout;
	ArrayList<QueryWF> wfList;
	private final String code = "00";
	private LoginBean loginBean;
	private String userId;
	private boolean isMyWf;
	ArrayList<QueryBound> boundList;
	String carNum = "";
	boolean isKsjk;
	private boolean isWfQuery;
	@ViewInject(R.id.summary_layout)
	private LinearLayout summaryLayout;
	@ViewInject(R.id.sum_text)
	private TextView sumText;
	@ViewInject(R.id.late_fee_text)
	private TextView lateFeeText;
	@ViewInject(R.id.fine_total_text)
	private TextView fineTotalText;
	@ViewInject(R.id.bank_cart_edit)
	private EditText bankCardEdit;
	@ViewInject(R.id.buttom_pay_btn)
	private Button payButton;
	@ViewInject(R.id.title_text)
	private TextView titleText;
	String payTn = "", payResult;
	String orderId;// 缴款订单号，支付成功后交给支付结果页
	String selectedJszh;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the content view from @ContentView, fills the @ViewInject fields and binds the
		// @OnClick and @OnItemClick handlers, so no view field can be used before this call.
		ViewUtils.inject(this);
		titleText.setText("\u8fdd\u6cd5\u5217\u8868");
		// Null when the extra is absent, which sends the non-mywf path to requestWfList instead of
		// showWfList.
		wfList = (ArrayList<QueryWF>) getIntent().getSerializableExtra("wflist");
		isKsjk = getIntent().getBooleanExtra("ksjk", false);
		isWfQuery = getIntent().getBooleanExtra("wfcx", false);
		isMyWf = getIntent().getBooleanExtra("mywf", false);
		// The bottom pay button, and so the summary and payment flow behind it, can only be
		// reached in ksjk mode.
		if (isKsjk) {
			payButton.setVisibility(View.VISIBLE);
		} else {
			payButton.setVisibility(View.GONE);
		}
		userId = VehicleApp.getInstance().getUserId();
		loginBean = VehicleApp.getInstance().getLoginBean();
		boundList = VehicleApp.getInstance().getBoundList();
		// In mywf mode carnum_all is ignored; in either mode an empty or missing plate falls back
		// to the logged-in user's hphm.
		if (!isMyWf) {
			carNum = getIntent().getStringExtra("carnum_all");
		}
		if (TextUtils.isEmpty(carNum)) {
			carNum = loginBean.getHphm();
		}
		// A cached bound list skips the network and goes straight to the selection dialog.
		if (isMyWf) {
			if (boundList == null) {
				requestBoundList();
			} else {
				showBoundLicenseDialog();
			}
		} else {
			if (wfList == null) {
				requestWfList();
			} else {
				showWfList(wfList);
			}
		}
	}

	final void showBoundLicenseDialog() {
		// The labels are built in boundList order, so the index `which` given to the click
		// listener maps straight back to the same QueryBound.
		String[] jszhArray = new String[boundList.size()];
		for (int i = 0; i < boundList.size(); i++) {
			jszhArray[i] = boundList.get(i).getJszh();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("\u5df2\u7ed1\u5b9a\u7684\u9a7e\u9a76\u8bc1");
		builder.setItems(jszhArray, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Must be set before requestBoundQuery, because that method serializes
				// selectedJszh into its request.
				selectedJszh = boundList.get(which).getJszh();
				requestBoundQuery();
			}
		});
		builder.create().show();
	}

	/**
	 * Asks for confirmation about using the selected licence: the positive button closes the
	 * activity, while the negative one continues with the query.
	 */
	protected void showWarningDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("\u8b66\u544a");
		builder.setMessage("\u60a8\u9009\u62e9\u7684\u9a7e\u9a76\u8bc1\u4e3a\u5176\u4ed6\u4eba\u7684\u9a7e\u9a76\u8bc1\uff0c"
				+ "\u7cfb\u7edf\u5c06\u7528\u6b64\u9a7e\u9a76\u8bc1\u8fdb\u884c\u8fdd\u6cd5\u8bb0\u5f55\u67e5\u8be2\u7f34\u6b3e\u53ca\u5904\u7406\uff0c"
				+ "\u5728\u5904\u7406\u8fc7\u7a0b\u4e2d\u5982\u6d89\u53ca\u5230\u8fdd\u6cd5\u8bb0\u5206\u7684\uff0c"
				+ "\u5c06\u7d2f\u8ba1\u5230\u6b64\u9a7e\u9a76\u8bc1\u4e0a\u3002"
				+ "\u5982\u53d1\u751f\u9a7e\u9a76\u8bc1\u8bb0\u5206\u76d7\u6263\u3001\u6295\u8bc9\u7b49\u60c5\u51b5\uff0c"
				+ "\u516c\u5b89\u90e8\u95e8\u5c06\u4f9d\u6cd5\u8ffd\u7a76\u60a8\u7684\u53d1\u4f93\u8d23\u4efb\uff0c"
				+ "\u4e00\u5207\u540e\u679c\u5c06\u7531\u60a8\u672c\u4eba\u627f\u62c5\u3002\n"
				+ "\u662f\u5426\u7ee7\u7eed\uff1f");
		builder.setPositiveButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		builder.setNegativeButton("\u7ee7\u7eed", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Stored app-wide before requestWfList, which also reads the field selectedJszh
				// for its own request.
				VehicleApp.getInstance().setSelectedJszh(selectedJszh);
				requestWfList();
			}
		});
		builder.create().show();
	}

	@OnItemClick(R.id.wf_list)
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(this, WFDetailActivity.class);
		intent.putExtra("wfdetail", wfList.get(position));
		intent.putExtra("isksjk", isKsjk);
		intent.putExtra("iswfcx", isWfQuery);
		startActivity(intent);
	}

	/**
	 * Fetches the bound licences for userId; the reply is handled by BoundListCallback.
	 */
	private void requestBoundList() {
		// Without a network, the hint replaces the list and the spinner, and no request is sent.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			hintText.setText("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
			hintText.setVisibility(View.VISIBLE);
			wfListView.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			return;
		}
		loadingLayout.setVisibility(View.VISIBLE);
		PullBoundListParser boundListParser = new PullBoundListParser();
		String xml = boundListParser.serialize(userId);
		// The signature is computed over the XML with a fixed string appended; all four requests
		// here use the same scheme, accessid and endpoint.
		String sign = SignUtils.sign(xml + "SIGN_KEY_PLACEHOLDER");

		LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<String, Object>();
		paramsMap.put("accessid", "ACCESS_ID_PLACEHOLDER");
		paramsMap.put("sign", sign);
		// jkid selects the service operation; each request method sends its own code with the same
		// businessObject method.
		paramsMap.put("jkid", "01Q12");
		paramsMap.put("queryXmlDoc", xml);
		WebServiceClient.call("https://www.service.example:8501/hnjh/services/HnjhCjService?wsdl", "businessObject",
				paramsMap, getResources(), new BoundListCallback(this));
	}

	/**
	 * Queries the chosen jszh for userId; reached from the licence dialog after selectedJszh is
	 * set, with the reply handled by BoundQueryCallback.
	 */
	final void requestBoundQuery() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			hintText.setText("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
			hintText.setVisibility(View.VISIBLE);
			wfListView.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			return;
		}
		loadingLayout.setVisibility(View.VISIBLE);
		PullQueryBoundParser boundListParser = new PullQueryBoundParser();
		String xml = boundListParser.serialize(userId, selectedJszh);
		String sign = SignUtils.sign(xml + "SIGN_KEY_PLACEHOLDER");

		LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<String, Object>();
		paramsMap.put("accessid", "ACCESS_ID_PLACEHOLDER");
		paramsMap.put("sign", sign);
		paramsMap.put("jkid", "01Q13");
		paramsMap.put("queryXmlDoc", xml);
		WebServiceClient.call("https://www.service.example:8501/hnjh/services/HnjhCjService?wsdl", "businessObject",
				paramsMap, getResources(), new BoundQueryCallback(this));
	}

	/**
	 * Requests the record list for loginBean and selectedJszh; on the non-mywf path selectedJszh
	 * has never been assigned, so it is serialized as null.
	 */
	final void requestWfList() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			hintText.setText("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
			hintText.setVisibility(View.VISIBLE);
			wfListView.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			return;
		}
		loadingLayout.setVisibility(View.VISIBLE);
		PullWFListParser wfListParser = new PullWFListParser();
		String xml = wfListParser.serialize(loginBean, selectedJszh, userId);
		String sign = SignUtils.sign(xml + "SIGN_KEY_PLACEHOLDER");

		LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<String, Object>();
		paramsMap.put("accessid", "ACCESS_ID_PLACEHOLDER");
		paramsMap.put("sign", sign);
		paramsMap.put("jkid", "00Q03");
		paramsMap.put("queryXmlDoc", xml);
		WebServiceClient.call("https://www.service.example:8501/hnjh/services/HnjhCjService?wsdl", "businessObject",
				paramsMap, getResources(), new WfListCallback(this));
	}

	/**
	 * Replaces wfList with the given list; a null or empty list shows the hint and hides the list
	 * view.
	 */
	final void showWfList(ArrayList<QueryWF> list) {
		wfList = list;
		if (wfList == null) {
			hintText.setVisibility(View.VISIBLE);
			wfListView.setVisibility(View.GONE);
		} else {
			if (wfList.size() == 0) {
				hintText.setVisibility(View.VISIBLE);
				wfListView.setVisibility(View.GONE);
			} else {
				// Sorts in place with WfDateComparator before a new adapter is built, so list
				// order and row positions agree.
				Collections.sort(wfList, new WfDateComparator(this));
				hintText.setVisibility(View.GONE);
				wfListView.setVisibility(View.VISIBLE);
				WfListAdapter listAdapter = new WfListAdapter(this);
				wfListView.setAdapter(listAdapter);
			}
		}
	}

	@OnClick({ R.id.back_btn, R.id.buttom_pay_btn, R.id.pay_detail_btn })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			// Back first collapses an open summary and only closes the activity when none is
			// showing.
			if (summaryLayout.getVisibility() == View.VISIBLE) {
				summaryLayout.setVisibility(View.GONE);
			} else {
				finish();
			}
			break;
		case R.id.buttom_pay_btn:
			if (wfList == null) {// 还没有违法列表：驾驶证未选或列表未到
				break;
			}
			// Sums over all records in wfList; for example fkje 200 and 50 with znj 0 and 10 gives
			// a fine of 250, a late fee of 10 and a total of 260.
			summaryLayout.setVisibility(View.VISIBLE);
			int totalFine = 0, totalLateFee = 0, totalWfjfs = 0;
			for (int i = 0; i < wfList.size(); i++) {
				QueryWF wf = wfList.get(i);
				// A null or non-numeric field throws NumberFormatException and stops the totals.
				totalWfjfs += Integer.parseInt(wf.getWfjfs());
				totalFine += Integer.parseInt(wf.getFkje());
				totalLateFee += Integer.parseInt(wf.getZnj());
			}
			fineTotalText.setText("\u8fdd\u6cd5\u91d1\u989d\uff1a" + totalFine + "\u5143");
			lateFeeText.setText("\u6ede\u7eb3\u91d1\uff1a" + totalLateFee + "\u5143");
			sumText.setText("\u5408\u8ba1\uff1a" + (totalFine + totalLateFee) + "\u5143");
			break;
		case R.id.pay_detail_btn:
			// An empty card number only shows a toast; any non-empty text is sent as entered.
			if (TextUtils.isEmpty(bankCardEdit.getText().toString())) {
				ToastUtil.show(this, "\u8bf7\u8f93\u5165\u94f6\u884c\u5361\u53f7");
			} else {
				requestPay();
			}
			break;
		}
	}

	/**
	 * Submits every record in wfList with the card number; the reply is handled by PayCallback.
	 */
	private void requestPay() {
		ProgressDialogUtil.show("\u6b63\u5728\u652f\u4ed8,\u8bf7\u7a0d\u5019...", this, false);
		PullHandlerWFParser wfParser = new PullHandlerWFParser();
		String xml = wfParser.serialize(loginBean, wfList, userId, bankCardEdit.getText().toString(), true);
		String sign = SignUtils.sign(xml + "SIGN_KEY_PLACEHOLDER");

		LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<String, Object>();
		paramsMap.put("accessid", "ACCESS_ID_PLACEHOLDER");
		paramsMap.put("sign", sign);
		paramsMap.put("jkid", "00W07");
		paramsMap.put("queryXmlDoc", xml);
		WebServiceClient.call("https://www.service.example:8501/hnjh/services/HnjhCjService?wsdl", "businessObject",
				paramsMap, getResources(), new PayCallback(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// While the summary is showing, back hides it and super.onKeyDown is not called; any other
		// key is passed to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && summaryLayout.getVisibility() == View.VISIBLE) {
			summaryLayout.setVisibility(View.GONE);
			handled = false;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	// 通过onActivityResult获取支付结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		if (intent == null) {
			// A null intent means there is no result to report, so nothing is shown.
			return;
		}
		String msg = "";
		payResult = intent.getExtras().getString("pay_result");
		// Compared ignoring case; any value other than success, fail or cancel leaves the message
		// empty.
		if (payResult.equalsIgnoreCase("success")) {
			msg = "支付成功！";
		} else if (payResult.equalsIgnoreCase("fail")) {
			msg = "支付失败！";
		} else if (payResult.equalsIgnoreCase("cancel")) {
			msg = "用户取消了支付";
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("支付结果通知");
		builder.setMessage(msg);
		builder.setInverseBackgroundForced(true);
		builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Reads the field payResult, because the listener runs after this method has
				// returned.
				if (payResult.equalsIgnoreCase("success")) {
					Intent intent = new Intent();
					intent.setClass(WFListActivity.this, S14_PayResult.class);
					intent.putExtra("orderid", orderId);
					startActivity(intent);
				}
				// The activity closes after every result, and S14_PayResult is opened only on
				// success.
				finish();
			}
		});

		builder.create().show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng analytics sessions need the onResume and onPause calls paired.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
