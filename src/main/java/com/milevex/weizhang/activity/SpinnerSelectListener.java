/*
 * Both callbacks are empty, so selecting or clearing a spinner item changes no state.
 */
package com.milevex.weizhang.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 下拉框：所选项在注册时读取，选中时不用做别的
 */
class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
