package com.milevex.weizhang.module.own;

import com.ellalio.library.view.XListView.IXListViewListener;

class PayHistoryRefreshListener implements IXListViewListener {
	final O08_HistoryPay page;

	PayHistoryRefreshListener(O08_HistoryPay page) {
		this.page = page;
	}

	/**
	 * Refresh restarts at page 1 with start type 2, and the callback clears the list.
	 */
	public void onRefresh() {
		this.page.pageNumber = 1;
		this.page.taskRunner.startThread(2, this.page.callback);
	}

	/**
	 * The page number is advanced before the request is made, because the callback reads it when
	 * it runs.
	 */
	public void onLoadMore() {
		this.page.pageNumber++;
		this.page.taskRunner.startThread(3, this.page.callback);
	}
}
