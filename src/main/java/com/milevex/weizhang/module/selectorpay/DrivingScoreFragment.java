/*
 * Driving-score tab, using the same lazy load as CarInfoFragment but with layout s04_id_item and
 * DrivingScoreCallback. onCreateView sets pending and calls loadData, which requests only while
 * BaseFragment's visible flag is true. loadData clears pending, so each view creation triggers at
 * most one load through loadData.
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

public class DrivingScoreFragment extends BaseFragment{
	View rootView=null;
	AsyncTask asyncTask=new AsyncTask();
	
	/** 加载标记，是否需要执行加载内容操作 */
	private boolean pending = false;
	
    OnMutual callback=new DrivingScoreCallback(this);
	
	@Override
	protected void loadData() {
		if (visible && pending) {
			pending = false;
			requestData();
		}
	}
	
	public void requestData(){
		asyncTask.startThread(0, callback);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.s04_id_item, container,
				false);
		
		pending = true;
		loadData();
		return rootView;
	}

}
