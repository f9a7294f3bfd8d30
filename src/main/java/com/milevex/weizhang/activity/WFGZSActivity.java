/*
 * Shows a traffic-violation notice for one violation record and lets the user accept it and move
 * on to the next screen or decline. The record arrives as the "wfdetail" intent extra, while the
 * plate number, user id and selected license number come from the app singleton. With no selected
 * license number, the notice is built at once from the record's own party name. Otherwise a signed
 * SOAP request is sent and the notice is built by showNoticeForLicense from the returned license
 * data. Either way the notice text is assembled by concatenation and key values are underlined by
 * computing their character offsets.
 */
package com.milevex.weizhang.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.milevex.weizhang.R;
import com.milevex.weizhang.VehicleApp;
import com.milevex.weizhang.util.NetworkUtils;
import com.milevex.weizhang.util.ProgressDialogUtil;
import com.milevex.weizhang.util.SignUtils;
import com.milevex.weizhang.util.WebServiceClient;
import com.milevex.weizhang.view.ToastUtil;
import com.milevex.weizhang.entity.LoginBean;
import com.milevex.weizhang.entity.QueryJSZ;
import com.milevex.weizhang.entity.QueryWF;
import com.milevex.weizhang.framework.util.DateFormatUtil;
import com.milevex.weizhang.xmlpraser.PullJSZParser;
import com.milevex.weizhang.xutils.view.ViewUtils;
import com.milevex.weizhang.xutils.view.annotation.ContentView;
import com.milevex.weizhang.xutils.view.annotation.ViewInject;
import com.milevex.weizhang.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.LinkedHashMap;

@ContentView(R.layout.act_wf_zhishu)
public class WFGZSActivity extends Activity {

	@ViewInject(R.id.textTitle)
	private TextView titleView;

	@ViewInject(R.id.text_gz_fay)
	private TextView fineView;

	@ViewInject(R.id.text_gz_by)
	private TextView tipView;

	@ViewInject(R.id.text_gz_dy)
	private TextView agreementView;

	@ViewInject(R.id.text_gz_bd)
	private TextView departmentView;

	@ViewInject(R.id.text_gz_data)
	private TextView dateView;

	/**
	 * Violation record passed in by the caller; every notice field except the plate number and
	 * party name in the license path is read from it.
	 */
	private QueryWF wfDetail;

	private LoginBean loginUser;

	private String userId;

	/**
	 * Choses the rendering path in showNotice: empty or null builds locally, anything else
	 * triggers the remote license query.
	 */
	private String selectedJszh;

	/**
	 * Forwarded unchanged to WFJDSActivity on accept under the "jszxinxi" key.
	 */
	QueryJSZ driverLicenseInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before any view field is touched, since it fills the @ViewInject fields from
		// the @ContentView layout.
		ViewUtils.inject(this);
		titleView.setText("交通违法处理告知书");

		userId = VehicleApp.getInstance().getUserId();
		loginUser = VehicleApp.getInstance().getLoginBean();
		// Must be read before showNotice, which dereferences it on both paths.
		wfDetail = (QueryWF) getIntent().getSerializableExtra("wfdetail");
		selectedJszh = VehicleApp.getInstance().getSelectedJszh();
		showNotice();
	}

	private void showNotice() {
		if (TextUtils.isEmpty(selectedJszh)) {
			// Each literal between values has a fixed length that the span offsets below rely on;
			// changing any wording means changing the matching offset.
			String noticeStr = "\t\t\t\t当事人" + wfDetail.getDsr() + "驾驶"
					+ loginUser.getHphm() + "于" + wfDetail.getWfsj() + "在"
					+ wfDetail.getWfdz() + "发生了" + wfDetail.getWfxw()
					+ "的行为，违反了" + wfDetail.getWfgd() + "规定，依据"
					+ wfDetail.getFltw() + "规定，予以罚款人民币¥"
					+ wfDetail.getFkje() + "元的处罚";
			SpannableString spanStr = new SpannableString(noticeStr);

			UnderlineSpan violatorSpan = new UnderlineSpan();
			// The prefix of four tabs plus the three characters of "当事人" is 7 characters, so the
			// name starts at 7; a two-character name gives end1 = 9.
			int end1 = 7 + wfDetail.getDsr().length();
			spanStr.setSpan(violatorSpan, 7, end1,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			UnderlineSpan hphmSpan = new UnderlineSpan();
			// Skips the 2 characters of "驾驶"; with end1 = 9 the plate starts at 11.
			int start2 = end1 + 2;
			int end2 = start2 + loginUser.getHphm().length();
			spanStr.setSpan(hphmSpan, start2, end2,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			UnderlineSpan wfsjSpan = new UnderlineSpan();
			// Skips the single character "于"; the next offset similarly skips the single "在".
			int start3 = end2 + 1;
			int end3 = start3 + wfDetail.getWfsj().length();
			spanStr.setSpan(wfsjSpan, start3, end3,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			UnderlineSpan wfdzSpan = new UnderlineSpan();
			int start4 = 1 + end3;
			int end4 = start4 + wfDetail.getWfdz().length();
			spanStr.setSpan(wfdzSpan, start4, end4,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			UnderlineSpan wfxwSpan = new UnderlineSpan();
			// Skips "发生了" (3 characters) before the violation behaviour.
			int start5 = 3 + end4;
			int end5 = start5 + wfDetail.getWfxw().length();
			spanStr.setSpan(wfxwSpan, start5, end5,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			UnderlineSpan wfgzSpan = new UnderlineSpan();
			// Skips "的行为，违反了", which is 7 characters including the full-width comma.
			int start6 = 7 + end5;
			int end6 = start6 + wfDetail.getWfgd().length();
			spanStr.setSpan(wfgzSpan, start6, end6,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			UnderlineSpan fltwSpan = new UnderlineSpan();
			// Skips "规定，依据" (5 characters).
			int start7 = 5 + end6;
			int end7 = start7 + wfDetail.getFltw().length();
			spanStr.setSpan(fltwSpan, start7, end7,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			UnderlineSpan fkjeSpan = new UnderlineSpan();
			// Skips "规定，予以罚款人民币¥" (11 characters including the yuan sign), so start8 is the first
			// digit of the fine amount.
			int start8 = 11 + end7;
			int end8 = start8 + wfDetail.getFkje().length();
			spanStr.setSpan(fkjeSpan, start8, end8,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			// The fine amount alone gets a red colour on top of its underline.
			spanStr.setSpan(new ForegroundColorSpan(Color.RED), start8, end8,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			fineView.setText(spanStr);

			tipView.setText("特别提示：\n本次违法记" + wfDetail.getWfjfs() + "分，将自动累加到您本人的驾驶证上。");

			agreementView
					.setText("\t\t\t\t对上述处罚如无异议并同意此种网络自助处理的方式的，请点击“接受”按钮，否则，请点击“不接受”，并请到交通违法行为发生地的公安交警部门接受处理。");

			String bmmcStr = wfDetail.getBmmc();
			SpannableString bmmcSpan = new SpannableString(bmmcStr);
			UnderlineSpan bmmcUnderline = new UnderlineSpan();
			bmmcSpan.setSpan(bmmcUnderline, 0, bmmcStr.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			departmentView.setText(bmmcSpan);

			// The notice date is the current device time, not a date from the record.
			String time = DateFormatUtil.format(new Date());
			SpannableString timeSpan = new SpannableString(time);
			UnderlineSpan timeUnderline = new UnderlineSpan();
			timeSpan.setSpan(timeUnderline, 0, time.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			dateView.setText(timeSpan);
		} else {
			// The notice views are left unfilled here until the query result is rendered.
			queryRemote();
		}
	}

	@OnClick({ R.id.backBtn, R.id.button1, R.id.button2 })
	public void onClick(View v) {
		switch (v.getId()) {
		// Accept hands both the violation record and the license info to the next screen and
		// closes this one so back navigation skips the notice.
		case R.id.button1:// accept
			Intent intent = new Intent();
			intent.setClass(this, WFJDSActivity.class);
			intent.putExtra("wfdetail", wfDetail);
			intent.putExtra("jszxinxi", driverLicenseInfo);
			startActivity(intent);
			finish();
			break;
		case R.id.button2:
			finish();
			break;
		case R.id.backBtn:
			finish();
			break;
		default:
			break;
		}
	}

	private void queryRemote() {
		// Without a network the screen closes right away after the toast, since the notice cannot
		// be built.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtil.show(this, "网络连接失败，请检查网络设置");
			finish();
		} else {
			// The final false argument is passed to the progress dialog helper; the dialog stays
			// up until the callback handles the result.
			ProgressDialogUtil.show("正在加载,请稍候...", this, false);

			PullJSZParser parser = new PullJSZParser();
			// The XML request body is built from the selected license number and the user id, and
			// the same string is both signed and sent.
			String requestStr = parser.serialize(selectedJszh, userId);
			// The signature covers the request XML followed by a fixed suffix string.
			String newSign = SignUtils
					.sign(requestStr
							+ "SIGN_SECRET_PLACEHOLDER");
			// LinkedHashMap keeps the parameters in insertion order for the SOAP call.
			LinkedHashMap<String, Object> pairMap = new LinkedHashMap<>();
			pairMap.put("accessid", "ACCESS_ID_PLACEHOLDER");
			pairMap.put("sign", newSign);
			pairMap.put("jkid", "00Q01");
			pairMap.put("queryXmlDoc", requestStr);
			// The result is delivered asynchronously to WfQueryCallback, which holds this
			// activity.
			WebServiceClient
					.call("https://ws.example:8501/hnjh/services/HnjhCjService?wsdl",
							"businessObject", pairMap, getResources(),
							new WfQueryCallback(this));
		}
	}

	/**
	 * Same layout and offsets as the local path in showNotice, except the party name comes from
	 * the license holder's name instead of the record's party field.
	 */
	protected void showNoticeForLicense(QueryJSZ info) {
		String noticeStr = "\t\t\t\t当事人" + info.getXm() + "驾驶"
				+ loginUser.getHphm() + "于" + wfDetail.getWfsj() + "在"
				+ wfDetail.getWfdz() + "发生了" + wfDetail.getWfxw() + "的行为，违反了"
				+ wfDetail.getWfgd() + "规定，依据" + wfDetail.getFltw()
				+ "规定，予以罚款人民币¥" + wfDetail.getFkje() + "元的处罚";
		SpannableString spanStr = new SpannableString(noticeStr);

		UnderlineSpan violatorSpan = new UnderlineSpan();
		// With a three-character name, end1 = 10 and the plate span starts at 12.
		int end1 = 7 + info.getXm().length();
		spanStr.setSpan(violatorSpan, 7, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		UnderlineSpan hphmSpan = new UnderlineSpan();
		int start2 = end1 + 2;
		int end2 = start2 + loginUser.getHphm().length();
		spanStr.setSpan(hphmSpan, start2, end2,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		UnderlineSpan wfsjSpan = new UnderlineSpan();
		int start3 = end2 + 1;
		int end3 = start3 + wfDetail.getWfsj().length();
		spanStr.setSpan(wfsjSpan, start3, end3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		UnderlineSpan wfdzSpan = new UnderlineSpan();
		int start4 = 1 + end3;
		int end4 = start4 + wfDetail.getWfdz().length();
		spanStr.setSpan(wfdzSpan, start4, end4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		UnderlineSpan wfxwSpan = new UnderlineSpan();
		int start5 = 3 + end4;
		int end5 = start5 + wfDetail.getWfxw().length();
		spanStr.setSpan(wfxwSpan, start5, end5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		UnderlineSpan wfgzSpan = new UnderlineSpan();
		int start6 = 7 + end5;
		int end6 = start6 + wfDetail.getWfgd().length();
		spanStr.setSpan(wfgzSpan, start6, end6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		UnderlineSpan fltwSpan = new UnderlineSpan();
		int start7 = 5 + end6;
		int end7 = start7 + wfDetail.getFltw().length();
		spanStr.setSpan(fltwSpan, start7, end7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		UnderlineSpan fkjeSpan = new UnderlineSpan();
		int start8 = 11 + end7;
		int end8 = start8 + wfDetail.getFkje().length();
		spanStr.setSpan(fkjeSpan, start8, end8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		spanStr.setSpan(new ForegroundColorSpan(Color.RED), start8, end8,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		fineView.setText(spanStr);

		tipView.setText("特别提示：\n本次违法记" + wfDetail.getWfjfs() + "分，将自动累加到您本人的驾驶证上。");

		agreementView
				.setText("\t\t\t\t对上述处罚如无异议并同意此种网络自助处理的方式的，请点击“接受”按钮，否则，请点击“不接受”，并请到交通违法行为发生地的公安交警部门接受处理。");

		String bmmcStr = wfDetail.getBmmc();
		SpannableString bmmcSpan = new SpannableString(bmmcStr);
		UnderlineSpan bmmcUnderline = new UnderlineSpan();
		bmmcSpan.setSpan(bmmcUnderline, 0, bmmcStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		departmentView.setText(bmmcSpan);

		String time = DateFormatUtil.format(new Date());
		SpannableString timeSpan = new SpannableString(time);
		UnderlineSpan timeUnderline = new UnderlineSpan();
		timeSpan.setSpan(timeUnderline, 0, time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		dateView.setText(timeSpan);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPause so the analytics agent can time how long this screen is shown.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
