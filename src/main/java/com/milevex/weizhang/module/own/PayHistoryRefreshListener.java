package com.milevex.weizhang.module.own;

import com.ellalio.library.view.XListView.IXListViewListener;

class PayHistoryRefreshListener implements IXListViewListener {
	final O08_HistoryPay page;

	PayHistoryRefreshListener(O08_HistoryPay page) {
		this.page = page;
	}

	/**
	 * Refresh asks for page 1 with start type 2; the callback clears the list and sets the page number to 1 once that
	 * page arrives, so a refresh that fails keeps the page number of the pages shown.
	 */
	public void onRefresh() {
		this.page.taskRunner.startThread(2, this.page.callback);
	}

	/**
	 * Load-more asks for the page after the page number with start type 3; the callback advances the page number
	 * once that page arrives, so a load-more that fails asks for the same page next time.
	 */
	public void onLoadMore() {
		this.page.taskRunner.startThread(3, this.page.callback);
	}
}
