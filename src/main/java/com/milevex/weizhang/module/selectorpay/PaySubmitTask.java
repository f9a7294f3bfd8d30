/*
 * Starts a UnionPay payment for the single violation shown on S06_IllegalDetails. inPut sends the
 * violation's details, the user name and the encoded key to get a payment order, and operationWin
 * starts the payment plugin with that order's transaction number. A LoadingDialog in the
 * activity's loading field shows progress, and errors appear as toasts.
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
class PaySubmitTask extends OnMutual {
    final S06_IllegalDetails activity;
    private final String key;

    PaySubmitTask(S06_IllegalDetails details, String key) {
        activity=details;
        // The key is given to ParamEncoder only when the request is built, not stored in encoded
        // form.
        this.key=key;
    }

    //隐藏进度
    public void hideView() {
        if (activity.loading!=null)activity.loading.dismiss();
    }

    //支付并且拿到订单号
    public Message inPut() {
        // With no violation set, no request is built and null is returned.
        if (activity.violation!=null){
            // The total is the fine plus the late fee, both parsed as doubles, so "200" and "50"
            // send "250.0". If either text is not a number, parseDouble throws. The count is fixed
            // at "1" because only this one violation is paid.
            return new WeizhangApi().unionPayViolation(activity.hostActivity, activity.violation.getRecordNumber(), activity.violation.getPoints(), activity.violation.getFine(), activity.violation.getLateFee(), activity.violation.getPlateNumber(), activity.violation.getPlateType(), "1", (Double.parseDouble(activity.violation.getFine())+Double.parseDouble(activity.violation.getLateFee()))+"", AppPreferences.getInstance(activity.hostActivity).getUsername(), activity.violation.getOffenceTime(), activity.violation.getOffenceAddress(),  activity.violation.getLicense().getLicenseNumber(),  activity.violation.getLicense().getRemark(), ParamEncoder.encode(key));
        }
        return null;
    }

    //用订单号支付
    public void operationWin(Message msg) {
        // The order is kept on the activity so that later code can use it after the payment plugin
        // returns.
        activity.order = (PaymentOrder) msg.obj;
        UPPayAssistEx.startPayByJAR(activity.hostActivity, PayActivity.class, null, null, activity.order.getTransactionNumber(), "00");
    }

    //拿到错误信息
    public void serviceExceptionError(Message msg) {
        ToastUtil.show(activity.hostActivity, msg.obj+"");
    }

    //显示提交的过程
    public void showView() {
        if (activity.loading!=null)activity.loading.dismiss();
        activity.loading = new LoadingDialog(activity.hostActivity, "正在提交支付信息", false);
    }

}
