/*
 * Loads the payment history list for O08_HistoryPay, choosing its behaviour by the task runner's
 * start type: 1 is the first load, 2 a refresh and 3 a load-more. inPut builds the request page
 * from that type, and operationWin merges the returned items into page.records and moves
 * pageNumber. The error hooks show a full error view on a first load but only a toast otherwise.
 */
package com.milevex.weizhang.module.own;

import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.entitys.ItemList;
import com.milevex.weizhang.view.ToastUtil;

class PayHistoryCallback extends OnMutual {
	final O08_HistoryPay page;
	PayHistoryCallback(O08_HistoryPay page) {
		this.page=page;
	}

	@Override
	public void hideView() {
		// Only a refresh or a load-more calls onLoad on the list; a first load relies on the main
		// and error views instead.
		if (page.taskRunner.getStartType() != 1) {
			page.listView.onLoad();
		}
	}

	@Override
	public Message inPut() {
		WeizhangApi data = new WeizhangApi();
		// The page sent depends on the type: type 2 asks for 1, type 3 for pageNumber + 1, and any
		// other type for pageNumber. With pageNumber 2, a load-more requests page 3.
		Message message = data.getOrderList(
				page.hostActivity,
				"01Q04",
				AppPreferences.getInstance(page.hostActivity).getUsername(),
				(page.taskRunner.getStartType() == 2 ? 1 : page.taskRunner.getStartType() == 3 ? page.pageNumber + 1 : page.pageNumber) + "");
		return message;
	}

	@Override
	public void operationWin(Message msg) {
		page.showListView();
		ItemList itemList = (ItemList) msg.obj;
		// A load-more appends to the list; every other type replaces it.
		if (page.taskRunner.getStartType() != 3) {
			page.records.clear();
		}
		page.records.addAll(itemList.getItems());
		switch (page.taskRunner.getStartType()) {
		case 1:
			if (page.records.size() > 0) {
				// totalPages is set only on a first load that returns items, so a refresh or a
				// load-more keeps the earlier total.
				page.totalPages = itemList.getCount();
				page.selectRecord(0);
				page.adapter.notifyDataSetChanged();
			} else {
				page.showMessage(R.drawable.bg_default_data, "暂时还没有缴款记录");
			}
			break;
		case 2:
			page.pageNumber = 1;
			page.selectRecord(0);
			page.adapter.notifyDataSetChanged();
			break;
		case 3:
			page.pageNumber++;
			// Reselects the row the user last opened, kept in selectedIndex by
			// PayItemClickListener, so appending a page keeps that row open.
			page.selectRecord(page.selectedIndex);
			page.adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
		// Pull-to-load stays on while pages remain. With pageNumber 2 and totalPages 3 it is
		// enabled; at 3 of 3 it is turned off.
		if (page.pageNumber < page.totalPages) {
			page.listView.setPullLoadEnable(true);
		} else {
			page.listView.setPullLoadEnable(false);
		}
	}

	@Override
	public void serviceExceptionError(Message msg) {
		if (page.taskRunner.getStartType() == 1) {
			page.showErrorView(R.drawable.bg_default_error, msg.obj + "", page.callback,true);
		} else {
			ToastUtil.show(page.hostActivity, "" + msg.obj);
		}
	}

	@Override
	public void showView() {
		if (page.taskRunner.getStartType() == 1) {
			page.showMainView();
		}
	}
	@Override
	public void wifiNotOpenError(Message msg) {
		if (page.taskRunner.getStartType() == 1) {
			page.showErrorView(R.drawable.bg_default_wifi, "网络出现故障,请检查手机网络！", page.callback,true);
		} else {
			ToastUtil.show(page.hostActivity, "通信出现故障，请稍后再试！");
		}
	}
}
