/*
 * Empty selection listener used for the province spinner.
 */
package com.milevex.weizhang.activity;

/**
 * 省份简称下拉框：所选项在注册时读取，选中时不用做别的
 */
class ProvinceSelectListener extends SpinnerSelectListener {

	ProvinceSelectListener(RegisterCarActivity activity) {
	}
}
