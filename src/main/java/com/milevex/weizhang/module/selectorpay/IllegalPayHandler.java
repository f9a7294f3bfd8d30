/*
 * Queries payable violations for the licence chosen on S02_IllegalPay and drives that screen's
 * views. showView switches to the main view, and operationWin replaces pendingRecords with the
 * result list. Service and network errors show an error view wired to the owner's mutualCallback,
 * so the same query can be run again. Totals and the adapter are refreshed only when the list is
 * non-empty.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;

import java.util.List;

/**
 * Loads the payable violations for the selected licence number and fills pendingRecords.
 */
class IllegalPayHandler extends OnMutual {
    final S02_IllegalPay owner;

    IllegalPayHandler(S02_IllegalPay invoker) {
        super();
        this.owner = invoker;
    }

    public void hideView() {
    }

    public Message inPut() {
        // Uses the currently selected licenseNumber with flag "1", unlike the self-query's "0".
        return new WeizhangApi().queryViolationByBindCar(this.owner.hostActivity, "00Q03", AppPreferences.getInstance(this.owner.hostActivity).getUsername(), this.owner.licenseNumber, "1");
    }

    public void operationWin(Message result) {
        this.owner.showListView();
        // Clearing before addAll replaces the rows instead of appending, so a re-query after a
        // licence switch drops the previous licence's violations.
        this.owner.pendingRecords.clear();
        this.owner.pendingRecords.addAll((List) result.obj);
        // On an empty result a no-violations message is shown, and updateTotals and
        // notifyDataSetChanged are skipped.
        if (this.owner.pendingRecords.size() <= 0) {
            this.owner.showMessage(Integer.valueOf(R.drawable.img_markno), "车辆没有违章信息");
            return;
        }
        this.owner.updateTotals();
        this.owner.adapter.notifyDataSetChanged();
    }

    public void serviceExceptionError(Message m) {
        // m.obj is shown as text; String.valueOf turns a null obj into "null".
        this.owner.showErrorView(Integer.valueOf(R.drawable.img_erro), new StringBuilder(String.valueOf(m.obj)).toString(), this.owner.mutualCallback, true);
    }

    public void showView() {
        this.owner.showMainView();
    }

    public void wifiNotOpenError(Message m) {
        // The base handling runs first, then the network-failure view with retry is shown.
        super.wifiNotOpenError(m);
        this.owner.showErrorView(Integer.valueOf(R.drawable.img_noweb), "网络出现故障,请检查手机网络！", this.owner.mutualCallback, true);
    }
}
