/*
 * Tracks which child of the car-type group is checked by writing its index to the activity.
 */
package com.milevex.weizhang.activity;

import android.widget.RadioGroup;

/**
 * 车辆类型：选中的是第几项（随注册提交为 wsbj）
 */
class CarTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
	final RegisterCarActivity activity;

	CarTypeCheckListener(RegisterCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// A cleared group matches no view, so indexOfChild gives -1. Any non-button children
		// placed before the buttons would shift this index.
		activity.vehicleType = group.indexOfChild(group.findViewById(checkedId));
	}
}
