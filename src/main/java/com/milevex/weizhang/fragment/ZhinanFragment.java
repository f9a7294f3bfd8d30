/*
 * Shows a fixed guide list. onCreateView inflates the layout, injects the annotated views, then
 * builds one ZhinanBean for each entry of the parallel titles and urls arrays and hands them to a
 * ZhinanAdapter on the list view. The adapter receives both this fragment and the host activity.
 * Page start and end events go to MobclickAgent in onResume and onPause.
 */
package com.milevex.weizhang.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.VehicleFragment;
import com.milevex.weizhang.entity.ZhinanBean;
import com.milevex.weizhang.xutils.view.ViewUtils;
import com.milevex.weizhang.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 引导页面
 * 
 */
public class ZhinanFragment extends VehicleFragment {

	@ViewInject(R.id.lv_zhinan) private ListView listView;

	@ViewInject(R.id.tv_title) private TextView titleView;
	
	/**
	 * Index i of titles pairs with index i of urls, and the loop runs over titles.length, so urls
	 * needs at least as many entries.
	 */
	private String[] titles = {"什么是车缴APP？", "如何注册成为车缴用户？", "车缴APP能处理哪些违法？", "使用车缴APP处理违法的流程", "使用车缴APP处理违法时的注意事项"};
	
	private String[] urls = {"http://www.vehicle-guide.example/hn122122weixin/guide/toWhatIs",
			"http://www.vehicle-guide.example/hn122122weixin/guide/toHowToReg",
			"http://www.vehicle-guide.example/hn122122weixin/guide/toWhatCanItDo",
			"http://www.vehicle-guide.example/hn122122weixin/guide/toProcessFlow",
			"http://www.vehicle-guide.example/hn122122weixin/guide/toAttentions"};
		
	private ZhinanAdapter adapter;
	
	private ArrayList<ZhinanBean> zhinanBeans;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_zhinan, container, false);
		// Injection has to come before setupList, which writes to titleView and listView through
		// the injected fields.
		ViewUtils.inject(this, view);
		setupList();
		return view;
	}
	
	private void setupList() {
		titleView.setText("指南");
		zhinanBeans = new ArrayList<ZhinanBean>();
		for (int i = 0; i < titles.length; i ++) {
			ZhinanBean bean = new ZhinanBean();
			bean.setStr_zhinan(titles[i]);
			bean.setStr_zhinan_url(urls[i]);
			zhinanBeans.add(bean);
		}
		adapter = new ZhinanAdapter(this, getActivity());
		adapter.setBeans(zhinanBeans);
		listView.setAdapter(adapter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The page name given to onPageStart must match the one in onPageEnd so the two calls pair
		// up.
		MobclickAgent.onPageStart("zhinanfragemnt");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("zhinanfragemnt");
	}
	
}
