/*
 * Second sign-up step: takes the phone, password and SMS code passed in by the previous screen,
 * collects vehicle and driver details, and submits everything in one signed request. The province
 * and plate-type spinners are filled from fixed arrays, with defaults preselected. The register
 * button validates fields in order and requires the agreement icon to be visible. It then turns
 * the plate-type position into a two-digit code and prefixes the plate with the chosen province.
 * registerCar shows a progress dialog, serializes and signs the data, and calls the service
 * asynchronously. A RESULT_OK from here is what closes the first step.
 */
package com.milevex.weizhang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.milevex.weizhang.R;
import com.milevex.weizhang.util.NetworkUtils;
import com.milevex.weizhang.util.ProgressDialogUtil;
import com.milevex.weizhang.util.SignUtils;
import com.milevex.weizhang.util.WebServiceClient;
import com.milevex.weizhang.xmlpraser.PullZCParser;
import com.milevex.weizhang.view.ToastUtil;
import com.milevex.weizhang.xutils.view.ViewUtils;
import com.milevex.weizhang.xutils.view.annotation.ViewInject;
import com.milevex.weizhang.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;

public class RegisterCarActivity extends VehicleActivity {
	@ViewInject(R.id.et_carplate)// 输入车牌号
	private EditText plateNumberInput;
	@ViewInject(R.id.et_fadongji)// 发动机号
	private EditText engineNumberInput;
	@ViewInject(R.id.et_jiashizheng)// 驾驶证号
	private EditText licenseNumberInput;
	@ViewInject(R.id.et_carname)// 输入真实姓名
	private EditText realNameInput;
	@ViewInject(R.id.iv_clearcarnum)// 清空
	ImageView clearPlateIcon;
	@ViewInject(R.id.iv_clearfadongji)
	ImageView clearEngineIcon;
	@ViewInject(R.id.iv_clearjiashizheng)
	ImageView clearLicenseIcon;
	@ViewInject(R.id.iv_clearname)
	ImageView clearRealNameIcon;
	@ViewInject(R.id.rg_servicetype)// 车辆类型
	private RadioGroup carTypeGroup;
	@ViewInject(R.id.sp_province)// 省份简称
	private Spinner provinceSpinner;
	@ViewInject(R.id.sp_plateType)// 车牌类型
	private Spinner plateTypeSpinner;
	@ViewInject(R.id.tv_hint)
	TextView hintText;
	@ViewInject(R.id.tv_info)
	TextView infoText;

	@ViewInject(R.id.icon_check)// 选中图标
	private ImageView agreementCheckIcon;

	/**
	 * Passed unchanged to PullZCParser.serialize. As an int field it is 0 unless something assigns
	 * it.
	 */
	int vehicleType;
	private String phone;// 电话
	private String password;// 密码
	private String smsCode;// 验证码
	/**
	 * 31 one-character plate prefixes. The selected entry is prepended to the typed plate number.
	 */
	private String[] provinces = { "京", "津", "冀", "晋", "蒙", "辽", "吉", "黑", "沪",
			"苏", "浙", "皖", "闽", "赣", "鲁", "豫", "鄂", "湘", "粤", "桂", "琼", "渝",
			"川", "贵", "云", "藏", "陕", "甘", "青", "宁", "新", };
	/**
	 * 22 plate types. The code submitted for an entry is its position plus one, as two digits,
	 * giving "01" through "22".
	 */
	private String[] plateTypes = { "大型汽车", "小型汽车", "使馆汽车", "领馆汽车", "境外汽车",
			"外籍汽车", "两、三轮摩托车", "轻便摩托车", "使馆摩托车", "领馆摩托车", "境外摩托车",
			"外籍摩托车", "农用运输车", "拖拉机", "挂车", "教练汽车", "教练摩托车", "试验汽车",
			"试验摩托车", "临时入境汽车", "临时入境摩托车", "临时行驶车" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_car);
		ViewUtils.inject(this);
		super.initTitleBar();
		setPageTitle("注册");
		// Registered before initViews, and the listener is given this activity.
		carTypeGroup.setOnCheckedChangeListener(new CarTypeCheckListener(this));// 车辆类型选择监听事件
		initViews();
	}

	public void initViews() {
		Intent intent = getIntent();
		// The keys must match the extras RegisterActivity puts ("phone", "pwd", "code"). An absent
		// extra yields null.
		phone = intent.getStringExtra("phone");
		password = intent.getStringExtra("pwd");
		smsCode = intent.getStringExtra("code");

		ArrayAdapter<String> provinceAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, provinces);// 车牌省份简称
		provinceSpinner.setAdapter(provinceAdapter);// 设置车牌
		// Index 17 makes 湘 the default province.
		provinceSpinner.setSelection(17);// 设置默认下拉框
		provinceSpinner.setOnItemSelectedListener(new ProvinceSelectListener(this));// 选择省份
		ArrayAdapter<String> plateTypeAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, plateTypes);// 车牌类型
		plateTypeSpinner.setAdapter(plateTypeAdapter);
		// Index 1 preselects 小型汽车, which is submitted as "02".
		plateTypeSpinner.setSelection(1);
		plateTypeSpinner
				.setOnItemSelectedListener(new PlateTypeSelectListener(this));

		// A transformation only changes how the plate is displayed, not the stored text. That is
		// why onbtnregister upper-cases the text again before sending.
		plateNumberInput.setTransformationMethod(new UpperCaseTransformation(
				this));
		plateNumberInput.addTextChangedListener(new PlateNumberWatcher(this));
		engineNumberInput.addTextChangedListener(new EngineNumberWatcher(this));
		licenseNumberInput.addTextChangedListener(new LicenseNumberWatcher(this));
		realNameInput.addTextChangedListener(new RealNameWatcher(this));

	}

	// 注册
	public void registerCar(String drivingLicenseNumber, String realName,
			String phone, String plateNumber, String plateType,
			String engineNumber, String password, String smsCode) {
		// The parameters shadow the fields phone, password and smsCode, so everything sent comes
		// from the arguments plus the vehicleType field. The dialog is raised before the request
		// is built.
		ProgressDialogUtil.show("正在注册,请稍候...", RegisterCarActivity.this, false);
		String xml = new PullZCParser().serialize(drivingLicenseNumber,
				realName, phone, plateNumber, plateType, engineNumber,
				password, smsCode, vehicleType);// 拼接要发送的字符串
		// Signed like the other requests: the XML plus the salt, with the unsigned XML sent
		// alongside as queryXmlDoc.
		String sign = SignUtils.sign(xml
				+ "YOUR_SIGN_SALT");
		LinkedHashMap<String, Object> paramsList = new LinkedHashMap<>();
		paramsList.put("accessid", "YOUR_ACCESS_ID");
		paramsList.put("sign", sign);
		paramsList.put("jkid", "00W01");
		paramsList.put("queryXmlDoc", xml);
		// Returns at once; RegisterCarCallback receives this activity and handles the reply.
		WebServiceClient.call("https://www.service.example:8501/hnjh/services/HnjhCjService?wsdl",
				"businessObject", paramsList, getResources(),
				new RegisterCarCallback(this));// 发送异步注册请求
	}

	@OnClick(value = R.id.iv_clearcarnum)
	public void onclearcarnum(View v) {
		plateNumberInput.setText("");
	}

	@OnClick(value = R.id.iv_clearfadongji)
	public void onclearfadongji(View v) {
		engineNumberInput.setText("");
	}

	@OnClick(value = R.id.iv_clearjiashizheng)
	public void onclearjiashizheng(View v) {
		licenseNumberInput.setText("");
	}

	@OnClick(value = R.id.iv_clearname)
	public void clearname(View v) {
		realNameInput.setText("");
	}

	// 车缴APP使用协议
	@OnClick(value = R.id.tv_service)
	public void ontv_service(View v) {
		Intent intent = new Intent();
		intent.setClass(RegisterCarActivity.this, E04_PublicWebActivity.class);
		intent.putExtra("title", "车缴APP使用协议");
		intent.putExtra("url",
				"http://www.portal.example/weixin/toUseAgreementPage");
		// startIntent is inherited. The page title and address travel as the extras "title" and
		// "url".
		startIntent(intent);
	}

	// 车缴APP 使用协议，图标勾选与取消
	@OnClick(value = R.id.icon_check)
	public void onicon_check(View v) {
		// The icon's visibility is the only record of agreement, and its first state comes from
		// the layout. INVISIBLE keeps the icon's space in the layout, so the row does not shift.
		if (agreementCheckIcon.getVisibility() == View.VISIBLE) {
			agreementCheckIcon.setVisibility(View.INVISIBLE);
		} else {
			agreementCheckIcon.setVisibility(View.VISIBLE);
		}
	}

	// 车缴APP 使用协议，图标勾选与取消
	@OnClick(value = R.id.rl_check)
	public void onrl_check(View v) {
		// Same toggle as onicon_check, so tapping the row or the icon flips the same state.
		if (agreementCheckIcon.getVisibility() == View.VISIBLE) {
			agreementCheckIcon.setVisibility(View.INVISIBLE);
		} else {
			agreementCheckIcon.setVisibility(View.VISIBLE);
		}
	}

	// 注册
	@OnClick(value = R.id.register_button)
	public void onbtnregister(View v) {
		// Checks stop at the first failure. Plate and license number are tested for emptiness as
		// typed; engine number and name are tested after trimming.
		if (TextUtils.isEmpty(plateNumberInput.getText().toString())) {
			ToastUtil.show(RegisterCarActivity.this, "请输入车牌号");
		} else if (TextUtils.isEmpty(licenseNumberInput.getText().toString())) {
			ToastUtil.show(RegisterCarActivity.this, "请输入驾驶证号");
		} else if (TextUtils.isEmpty(engineNumberInput.getText().toString()
				.trim())) {
			ToastUtil.show(RegisterCarActivity.this, "请输入发动机号");
		} else if (TextUtils.isEmpty(realNameInput.getText().toString().trim())) {
			ToastUtil.show(RegisterCarActivity.this, "请输入真实姓名");
		} else if (!NetworkUtils.getInstance().isChineseName(realNameInput.getText().toString().trim())) {
			ToastUtil.show(RegisterCarActivity.this, "姓名只允许中文");
		} else if (agreementCheckIcon.getVisibility() != View.VISIBLE) {
			ToastUtil.show(RegisterCarActivity.this, "请勾选同意车缴APP使用协议");
		}  else {
			// Spinner positions start at 0 and codes at 1, padded to two digits: position 1 gives
			// "02", position 9 gives "10", and position 21 gives "22".
			int plateTypeIndex = plateTypeSpinner.getSelectedItemPosition() + 1;
			String plateType = "" + plateTypeIndex;
			if (plateTypeIndex < 10)
				plateType = "0" + plateType;
			// The plate sent is the selected province plus the upper-cased input, so 湘 and
			// "a12345" become "湘A12345". The engine number is trimmed and upper-cased and the
			// license number is passed as typed. Phone, password and code come from the earlier
			// screen.
			registerCar(licenseNumberInput.getText().toString(), realNameInput
					.getText().toString().trim(), phone, provinceSpinner
					.getSelectedItem()
					+ plateNumberInput.getText().toString().toUpperCase(),
					plateType, engineNumberInput.getText().toString().trim()
							.toUpperCase(), password, smsCode);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);// 根据 Session 的开始时间和当前时间的差来统计活跃用户量
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onResume so analytics session timing stops while this screen is hidden.
		MobclickAgent.onPause(this);
	}
}
