/*
 * Vehicle screen that sets up its layout and title bar, then at once hands MyCarCallback to
 * taskRunner with code 0; no view lookups happen here.
 */
package com.milevex.weizhang.module.own;

import android.os.Bundle;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;

/**
 * 我的机动车
 * 
 */
public class O06_MyCar extends BaseActivity {
   OnMutual callback = new MyCarCallback(this);

  /**
   * 加载我的车辆信息
   */
	private void loadData(){
		taskRunner.startThread(0, callback);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.own_activity_mycar);
		setTitleBar("我的机动车", R.color.font_black2, R.color.color_base);
		showBackIcon(R.drawable.back);
		loadData();
	}

}
