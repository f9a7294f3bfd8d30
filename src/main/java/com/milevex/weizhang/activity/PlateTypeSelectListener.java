/*
 * Empty selection listener used for the plate-type spinner.
 */
package com.milevex.weizhang.activity;

/**
 * 车牌类型下拉框：所选项在注册时读取，选中时不用做别的
 */
class PlateTypeSelectListener extends SpinnerSelectListener {

	PlateTypeSelectListener(RegisterCarActivity activity) {
	}
}
