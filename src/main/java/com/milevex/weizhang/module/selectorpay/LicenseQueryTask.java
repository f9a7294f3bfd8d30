/*
 * Loads the licence list for the signed-in user into S07_LicenseSearch. showView switches to the
 * main view, and a successful reply replaces the activity's license and items and refreshes the
 * adapter. Errors show a full error view that uses the activity's callback.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.entitys.DriverRecordList;
import com.milevex.weizhang.view.ToastUtil;

//网络请求
class LicenseQueryTask extends OnMutual{
    final S07_LicenseSearch activity;

    LicenseQueryTask(S07_LicenseSearch licenseSearch) {
        activity=licenseSearch;
    }

    public void hideView() {

    }

    //查询驾驶证列表
    public Message inPut() {
        return new WeizhangApi().getLicenseList(activity.hostActivity, "01Q12", AppPreferences.getInstance(activity.hostActivity).getUsername());
    }

    public void operationWin(Message msg) {
        activity.showListView();
        // An arg2 of 2 means the account has no bound licence, so the toast is shown and the
        // previous items stay as they were.
        if(msg.arg2 == 2)
        {
            ToastUtil.show(activity.hostActivity, "无车证，去绑定");
            return;
        }
        activity.license = (DriverRecordList) msg.obj;
        // The list is cleared and refilled in place, because the adapter reads this same list
        // object.
        activity.items.clear();
        activity.items.addAll(activity.license.getRecords());
        // The adapter is refreshed only when there are records; an empty result shows the
        // empty-state message instead.
        if (activity.items.size()==0){
            activity.showMessage(Integer.valueOf(R.drawable.emptyicon),"没有驾驶证信息");
        }else{
            activity.adapter.notifyDataSetChanged();
        }
    }

    public void serviceExceptionError(Message msg) {
        activity.showErrorView(Integer.valueOf(R.drawable.brokenlinkicon), msg.obj+"", activity.callback,true);
    }

    public void showView() {
        activity.showMainView();
    }


    public void wifiNotOpenError(Message msg) {
        // The base class handling runs before the error view is shown.
        super.wifiNotOpenError(msg);
        activity.showErrorView(Integer.valueOf(R.drawable.wifiopenicon),"网络出现故障,请检查手机网络！", activity.callback,true);
    }
}
