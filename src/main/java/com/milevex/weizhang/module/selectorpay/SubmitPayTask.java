/*
 * Pays the violations listed on S05_IllegalList in one UnionPay order. inPut sends the totals from
 * the activity, the number of listed violations and the record details of firstRecord.
 * operationWin stores the returned PaymentOrder and starts the payment plugin with its transaction
 * number. Progress uses the activity's loadingDialog field, and errors appear as toasts.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.update.LoadingDialog;
import com.milevex.weizhang.update.ParamEncoder;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.entitys.PaymentOrder;
import com.milevex.weizhang.view.ToastUtil;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

//网络请求
class SubmitPayTask extends OnMutual{
    final S05_IllegalList activity;
    private final String key;

    SubmitPayTask(S05_IllegalList listActivity, String key) {
        activity=listActivity;
        this.key=key;
    }

    //隐藏进度对话框
    public void hideView() {
        if (activity.loadingDialog!=null)activity.loadingDialog.dismiss();
    }

    //提交支付
    public Message inPut() {
        // With no first record, no request is built and null is returned.
        if (activity.firstRecord!=null){
            WeizhangApi api = new WeizhangApi();
            // The record number, plate, time and address come from firstRecord only. The count is
            // violations.size(), and the amount is built from fineTotal and lateFeeTotal, so these
            // activity fields must be filled in before this runs.
            return api.payViolation(activity.hostActivity, activity.firstRecord.getRecordNumber(), activity.points+"", activity.fineTotal+"", activity.lateFeeTotal+"", activity.firstRecord.getPlateNumber(), activity.firstRecord.getPlateType(), activity.violations.size()+"", (activity.fineTotal+activity.lateFeeTotal)+"", AppPreferences.getInstance(activity.hostActivity).getUsername(), activity.firstRecord.getOffenceTime(), activity.firstRecord.getOffenceAddress(), ParamEncoder.encode(key));
        }
        return null;
    }
    //拿到订单，支付
    public void operationWin(Message msg) {
        activity.order = (PaymentOrder) msg.obj;
        UPPayAssistEx.startPayByJAR(activity.hostActivity, PayActivity.class, null, null,activity.order.getTransactionNumber(), "00");
    }

    public void serviceExceptionError(Message msg) {
        ToastUtil.show(activity.hostActivity, msg.obj+"");
    }

    //显示进度对话框
    public void showView() {
        // Any dialog still showing is dismissed before the field is replaced, so only the newest
        // one stays on screen.
        if (activity.loadingDialog!=null)activity.loadingDialog.dismiss();
        activity.loadingDialog = new LoadingDialog(activity.hostActivity, "正在提交支付信息", false);
    }

}
