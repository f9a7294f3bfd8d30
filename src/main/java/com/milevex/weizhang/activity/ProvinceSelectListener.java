package com.milevex.weizhang.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 省份简称下拉框：所选项在注册时读取，选中时不用做别的
 */
class ProvinceSelectListener implements AdapterView.OnItemSelectedListener {
	final RegisterCarActivity activity;

	ProvinceSelectListener(RegisterCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
