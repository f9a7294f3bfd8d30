/*
 * Shows a simplified-procedure traffic penalty decision for one violation and lets the user pay it
 * by bank card. onCreate takes the licence record and violation detail from the launching Intent,
 * falling back to the app-wide licence record, and fillViews renders them. Tapping more opens the
 * payment panel with fine, late fee and total. Confirming builds a signed XML request and sends it
 * to the web service. A payment result that comes back through onActivityResult is shown in a
 * dialog, then the screen closes.
 */
package com.milevex.weizhang.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevex.weizhang.R;
import com.milevex.weizhang.VehicleApp;
import com.milevex.weizhang.util.SignUtils;
import com.milevex.weizhang.util.ProgressDialogUtil;
import com.milevex.weizhang.util.WebServiceClient;
import com.milevex.weizhang.view.ToastUtil;
import com.milevex.weizhang.entity.LoginBean;
import com.milevex.weizhang.entity.QueryJSZ;
import com.milevex.weizhang.entity.QueryWF;
import com.milevex.weizhang.module.selectorpay.S14_PayResult;
import com.milevex.weizhang.framework.util.DateFormatUtil;
import com.milevex.weizhang.xmlpraser.PullHandlerWFParser;
import com.milevex.weizhang.xutils.view.ViewUtils;
import com.milevex.weizhang.xutils.view.annotation.ContentView;
import com.milevex.weizhang.xutils.view.annotation.ViewInject;
import com.milevex.weizhang.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.LinkedHashMap;

/**
 * 交通违法简易程序处罚决定书页面
 */
@ContentView(R.layout.wfjds_layout)
public class WFJDSActivity extends Activity {

	@ViewInject(R.id.info)
	private TextView titleView;
	@ViewInject(R.id.partyName)
	private TextView partyNameView;
	@ViewInject(R.id.plateNumber)
	private TextView plateNumberView;
	@ViewInject(R.id.department)
	private TextView departmentView;
	@ViewInject(R.id.contactAddress)
	private TextView contactAddressView;
	@ViewInject(R.id.contactWay)
	private TextView contactWayView;
	@ViewInject(R.id.driverArchiveNo)
	private TextView archiveNoView;
	@ViewInject(R.id.driverLicenseNo)
	private TextView licenseNoView;
	@ViewInject(R.id.licenseIssueAuthority)
	private TextView issueAuthorityView;
	@ViewInject(R.id.drivingClass)
	private TextView drivingClassView;
	@ViewInject(R.id.plateType)
	private TextView plateTypeView;
	@ViewInject(R.id.violationDetail)
	private TextView violationDetailView;
	@ViewInject(R.id.appealNotice)
	private TextView appealNoticeView;
	@ViewInject(R.id.deptInfo)
	private TextView deptNameView;
	@ViewInject(R.id.violationDate)
	private TextView dateView;
	@ViewInject(R.id.originalFine)
	private TextView fineView;
	@ViewInject(R.id.lateFee)
	private TextView lateFeeView;
	@ViewInject(R.id.total)
	private TextView totalView;
	@ViewInject(R.id.et_bankcard)
	private EditText bankCardEdit;
	@ViewInject(R.id.ll_pay_view)
    private LinearLayout payLayout;
	/**
	 * Licence record from the Intent extra "jszxinxi", or from VehicleApp when that extra is
	 * absent; fillViews reads it, so it must be non-null by then.
	 */
	private QueryJSZ jszInfo;
	private QueryWF wfDetail;
	private LoginBean loginBean;
	/**
	 * Holds VehicleApp's user id, which is shown as the contact method and serialized into the
	 * payment request.
	 */
	private String contactInfo;
	private String accountId;
	String tn = "";
	String orderId;// 缴款订单号，支付成功后交给支付结果页

	@Override
	protected void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		ViewUtils.inject(this);
		titleView.setText("简易程序处罚决定书");
		// A null result here is replaced below by the app-wide licence record.
		jszInfo = (QueryJSZ) getIntent().getSerializableExtra("jszxinxi");
		// Unlike the licence record, the violation detail has no fallback, and every later view
		// read dereferences it.
		wfDetail = (QueryWF) getIntent().getSerializableExtra("wfdetail");
		contactInfo = VehicleApp.getInstance().getUserId();
		loginBean = VehicleApp.getInstance().getLoginBean();
		if (jszInfo == null) {
			jszInfo = VehicleApp.getInstance().getQueryJSZ();
		}
		accountId = VehicleApp.getInstance().getUserId();
		fillViews();

	}

	private void fillViews() {
		partyNameView.setText("当事人：" + jszInfo.getXm());
		plateNumberView.setText("车牌号码：" + loginBean.getHphm());
		contactAddressView.setText("联系地址：" + jszInfo.getLxdz());
		contactWayView.setText("联系方式：" + contactInfo);
		licenseNoView.setText("驾驶证号：" + jszInfo.getJszh());
		archiveNoView.setText("驾驶证档案编号：" + jszInfo.getDabh());
		issueAuthorityView.setText("驾驶证发证机关：" + jszInfo.getFzjg());
		drivingClassView.setText("准驾车型：" + jszInfo.getZjcx());
		// Maps the numeric plate-type code to a zero-based index into plateTypeNames. For example,
		// "02" parses to 2 and becomes index 1, "小型汽车". A code of 0 or below uses index 0.
		int plateType = Integer.parseInt(loginBean.getHpzl());
		if (plateType > 0) {
			plateType -= 1;
		} else {
			plateType = 0;
		}
		plateTypeView.setText("号牌种类：" + plateTypeNames[plateType]);
		departmentView.setText(wfDetail.getBmmc()
				+ "公安交通管理简易程序处罚决定书");
		// The four leading tabs plus "当事人" make the 7 characters before the first underline.
		StringBuilder text = new StringBuilder("\t\t\t\t当事人");
		text.append(jszInfo.getXm()).append("于")
				.append(wfDetail.getWfsj()).append("在")
				.append(wfDetail.getWfdz())
				.append(",驾驶上述车辆,实施").append(wfDetail.getWfxw())
				.append("违反了")
				.append(wfDetail.getWfgd()).append("，依据")
				.append(wfDetail.getFltw()).append(",决定予以￥")
				.append(wfDetail.getFkje()).append("元的处罚");
		SpannableString ss = new SpannableString(text.toString());
		// 偏移量对应各段固定文字的长度
		int start = 7;
		int end = start + jszInfo.getXm().length();
		ss.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		start = end + 1;
		end = start + wfDetail.getWfsj().length();
		ss.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		start = end + 1;
		end = start + wfDetail.getWfdz().length();
		ss.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		start = end + 10;
		end = start + wfDetail.getWfxw().length();
		ss.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		start = end + 3;
		end = start + wfDetail.getWfgd().length();
		ss.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		start = end + 3;
		end = start + wfDetail.getFltw().length();
		ss.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		start = end + 6;
		end = start + wfDetail.getFkje().length();
		ss.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Only the fine amount, the last segment, is also coloured red on top of its underline.
		ss.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		violationDetailView.setText(ss);

		// Names the reconsideration body from the violation detail inside the fixed appeal notice.
		appealNoticeView
				.setText("\t\t\t\t当事人不服本处罚决定的，可依照《中华人民共和国行政复议法》在60日内向"
						+ wfDetail.getFyjg()
						+ "提出行政复议；或者依照《中华人民共和国行政诉讼法》在3个月内向当地人民法院提起行政诉讼。");

		String deptInfo = wfDetail.getBmmc();
		SpannableString deptNameSS = new SpannableString(deptInfo);
		deptNameSS.setSpan(new UnderlineSpan(), 0, deptInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		deptNameView.setText(deptNameSS);

		// The decision date is the device's current date when the screen is built, not a date from
		// the violation record.
		String date = DateFormatUtil.format(new Date());
		SpannableString dateSS = new SpannableString(date);
		dateSS.setSpan(new UnderlineSpan(), 0, date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		dateView.setText(dateSS);
	}

	/**
	 * 点击事件处理
	 */
	@OnClick({ R.id.title, R.id.back, R.id.more, R.id.et_confrim })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title:
			// The title either collapses an open payment panel or, when the panel is hidden,
			// leaves the screen, the same as the back key in onKeyDown.
			if(payLayout.getVisibility() == View.VISIBLE){
				payLayout.setVisibility(View.GONE);
			}else{
				finish();
			}
			break;
		case R.id.back:
			finish();
			break;
		case R.id.more:
			// Amounts are filled in each time the panel opens, from the current violation detail.
			payLayout.setVisibility(View.VISIBLE);
			fineView.setText("违法金额：" + wfDetail.getFkje() + "元");
			lateFeeView.setText("滞纳金：" + wfDetail.getZnj() + "元");
			// The parentheses force integer addition before string concatenation. A fine of "200"
			// and a late fee of "20" give "合计：220元". Both values must parse as whole numbers.
			totalView.setText("合计：" + (Integer.parseInt(wfDetail.getZnj()) + Integer.parseInt(wfDetail.getFkje())) + "元");
			break;
		case R.id.et_confrim:
			// Only checks that a card number was entered; any other check is left to the server.
			if (TextUtils.isEmpty(bankCardEdit.getText().toString())) {
				ToastUtil.show(this, "请输入银行卡号");
			} else {
				requestPayOrder();
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 生成签名并向服务器发送请求
	 */
	private void requestPayOrder() {
		// The progress dialog is shown here and the request is handed to WfSubmitCallback, so this
		// method returns before any reply.
		ProgressDialogUtil.show("正在加载,请稍候...",this, false);
		PullHandlerWFParser parser = new PullHandlerWFParser();
		String wfxml = parser.serialize(loginBean,wfDetail, contactInfo,bankCardEdit.getText().toString(), false, jszInfo);
		// The signature covers the exact XML string that is sent as queryXmlDoc, with the key
		// appended, so the two must stay identical.
		String signinfo = SignUtils.sign(wfxml+ "YOUR_SIGN_KEY");
		// LinkedHashMap keeps the parameters in insertion order when they are passed to the
		// service call.
		LinkedHashMap<String,Object> paramMap = new LinkedHashMap<>();
		paramMap.put("accessid", "YOUR_ACCESS_ID");
		paramMap.put("sign", signinfo);
		paramMap.put("jkid", "00W06");
		paramMap.put("queryXmlDoc", wfxml);
		WebServiceClient.call("https://webservice.example:8501/hnjh/services/HnjhCjService?wsdl","businessObject", paramMap, getResources(),new WfSubmitCallback(this));
	}

	private final String zeroCode = "00";
	/**
	 * Indexed by plate-type code minus one in fillViews, so the order of these 22 names must
	 * follow the code numbering.
	 */
	private String[] plateTypeNames = { "大型汽车", "小型汽车", "使馆汽车", "领馆汽车",
			"境外汽车", "外籍汽车", "两、三轮摩托车", "轻便摩托车", "使馆摩托车", "领馆摩托车", "境外摩托车",
			"外籍摩托车", "农用运输车", "拖拉机", "挂车", "教练汽车", "教练摩托车", "试验汽车", "试验摩托车",
			"临时入境汽车", "临时入境摩托车", "临时行驶车" };

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Returning without data shows no dialog and keeps the screen open.
		if (data == null) {
			return;
		}
		String msg = "";
		// Kept in a field because the dialog's button listener reads it after this method returns.
		// Any value other than success, fail or cancel leaves the message empty.
		payResult = data.getExtras().getString("pay_result");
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
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Only a successful payment opens the result page with the order id. In
						// every case the screen then finishes.
						if (payResult.equalsIgnoreCase("success")) {
							Intent intent = new Intent();
							intent.setClass(WFJDSActivity.this,S14_PayResult.class);
							intent.putExtra("orderid", orderId);
							startActivity(intent);
						}
						WFJDSActivity.this.finish();
					}
				});
		builder.create().show();
	}
	
	String payResult;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the payment panel is open, back only hides it. Skipping super keeps the activity
		// from handling the key and closing.
		if (keyCode == KeyEvent.KEYCODE_BACK && payLayout.getVisibility() == View.VISIBLE) {
			payLayout.setVisibility(View.GONE);
			return false;
		} else
			return super.onKeyDown(keyCode, event);
	}
	
	/** umeng Analytics **/
	@Override
	public void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause below so the analytics library can track time spent on
		// this page.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
}
