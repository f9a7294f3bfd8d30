/*
 * Loads the violations bound to the user's own driving licence from AppPreferences for
 * S13_IllegalSelf, calling queryViolationByBindCar with "00Q03" and flag "0". operationWin
 * switches to the list view, replaces the owner's records and, when rows exist, refreshes the
 * summary and IllegalListAdapter. Errors show an error view wired to the owner's callback so the
 * query can be retried.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;

import java.util.List;

class SelfIllegalQueryHandler extends OnMutual {
    final S13_IllegalSelf owner;

    SelfIllegalQueryHandler(S13_IllegalSelf invoker) {
        super();
        this.owner = invoker;
    }

    public void hideView() {
    }

    public Message inPut() {
        return new WeizhangApi().queryViolationByBindCar(this.owner.hostActivity, "00Q03", AppPreferences.getInstance(this.owner.hostActivity).getUsername(), AppPreferences.getInstance(this.owner.hostActivity).getDrivingLicense(), "0");
    }

    public void operationWin(Message result) {
        this.owner.showListView();
        // Clearing before addAll means a retry replaces the old rows instead of duplicating them.
        this.owner.records.clear();
        this.owner.records.addAll((List) result.obj);
        // An empty result shows the no-violations message and skips updateSummary and the adapter
        // refresh.
        if (this.owner.records.size() <= 0) {
            this.owner.showMessage(Integer.valueOf(R.drawable.img_markno), "车辆没有违章信息");
            return;
        }
        this.owner.updateSummary();
        this.owner.adapter.notifyDataSetChanged();
    }

    public void serviceExceptionError(Message result) {
        this.owner.showErrorView(Integer.valueOf(R.drawable.img_erro), new StringBuilder(String.valueOf(result.obj)).toString(), this.owner.callback, true);
    }

    public void showView() {
        this.owner.showMainView();
    }

    public void wifiNotOpenError(Message m) {
        super.wifiNotOpenError(m);
        this.owner.showErrorView(Integer.valueOf(R.drawable.img_noweb), "网络出现故障,请检查手机网络！", this.owner.callback, true);
    }
}
