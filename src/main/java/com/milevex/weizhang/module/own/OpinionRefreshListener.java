/*
 * On pull-to-refresh, starts a background thread that later asks the conversation page to reload
 * its replies. Loading more does nothing.
 */
package com.milevex.weizhang.module.own;

import com.ellalio.library.view.XListView.IXListViewListener;

class OpinionRefreshListener implements IXListViewListener {
	final O13_OpitionSend page;

	OpinionRefreshListener(O13_OpitionSend page) {
		this.page = page;
	}

	public void onRefresh() {
		new OpinionRefreshThread(this).start();
	}

	public void onLoadMore() {
	}
}
