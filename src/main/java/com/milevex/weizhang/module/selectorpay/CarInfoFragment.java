/*
 * Vehicle-info tab that inflates s04_car_item. It loads through CarInfoCallback on its own
 * asyncTask once the view exists and BaseFragment's visible flag is true.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellalio.library.methods.networking.AsyncTask;
import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseFragment;

public class CarInfoFragment extends BaseFragment {
	/**
	 * rootView, asyncTask and callback are package-visible because CarInfoCallback reads them.
	 */
	View rootView = null;
	AsyncTask asyncTask = new AsyncTask();

	/** 加载标记，是否需要执行加载内容操作 */
	private boolean pending = false;

	OnMutual callback = new CarInfoCallback(this);

	@Override
	protected void loadData() {
		// pending is cleared before requesting, so later loadData calls send nothing until
		// onCreateView sets it again.
		if (visible && pending) {
			pending = false;
			requestData();
		}
	}

	public void requestData() {
		asyncTask.startThread(0, callback);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.s04_car_item,
				container, false);

		pending = true;
		loadData();
		return rootView;
	}
}
