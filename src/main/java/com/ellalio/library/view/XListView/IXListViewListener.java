package com.ellalio.library.view.XListView;

/**
 * @category XListView 的下拉刷新和加载更多
 */
public interface IXListViewListener {

	/** 下拉刷新 */
	void onRefresh();

	/** 加载更多 */
	void onLoadMore();
}
