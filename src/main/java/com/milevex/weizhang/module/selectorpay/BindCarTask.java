/*
 * Sends the car-licence binding request for S08_BindCar. It reads the form fields and the stored
 * account name and password and sends them in one call. On success it saves the licence number
 * locally and shows a confirmation, whose button is handled by BindSuccessClickListener. Progress
 * uses a LoadingDialog kept in the activity's loading field, and errors appear as toasts.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.update.LoadingDialog;
import com.milevex.weizhang.update.ParamEncoder;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.view.ConfirmDialog;
import com.milevex.weizhang.view.ToastUtil;

//网络请求
class BindCarTask extends OnMutual{
    final S08_BindCar activity;

    BindCarTask(S08_BindCar bindCar) {
        activity=bindCar;
    }

    //隐藏进度条
    public void hideView() {
        if (activity.loading!=null)activity.loading.dismiss();
    }

    //提交绑定车证
    public Message inPut() {
        WeizhangApi api = new WeizhangApi();
        // The plate type is sent as a two-digit code built from the zero-based index, so index 0
        // gives "01", index 8 gives "09" and index 9 gives "10". The plate number is the province
        // text joined to the typed number, and the stored password is passed through ParamEncoder.
        return api.checkIsOnselfCar(activity.hostActivity, activity.ownerNameEdit.getText().toString(), AppPreferences.getInstance(activity.hostActivity).getUsername(), activity.licenseEdit.getText().toString(), activity.provinceView.getText().toString()+ activity.numberEdit.getText().toString(),(activity.plateTypeIndex<9?"0"+(activity.plateTypeIndex+1):(""+(activity.plateTypeIndex+1))) , activity.engineEdit.getText().toString(), activity.licenseOwnerText, ParamEncoder.encode(AppPreferences.getInstance(activity.hostActivity).getPassword()), "00W01");
    }

    //绑定成功，保存信息并提示
    public void operationWin(Message msg) {
        // On success the licence number is stored as the driving license, and the owner name becomes
        // "hn" plus the same text.
        AppPreferences.getInstance(activity.hostActivity).setDrivingLicense(activity.licenseEdit.getText().toString());
        AppPreferences.getInstance(activity.hostActivity).setOwnerName("hn"+activity.licenseEdit.getText().toString());
        new ConfirmDialog(activity.hostActivity, "您已成功绑定车证，账号已同步到平台网站哦！可以在手机和平台上使用更多的功能了！", new BindSuccessClickListener(this));
    }

    //错误信息
    public void serviceExceptionError(Message msg) {
        // The server message in msg.obj is shown as text, so a null obj appears as "null".
        ToastUtil.show(activity.hostActivity, msg.obj+"");
    }

    //显示进度框
    public void showView() {
        // Any dialog that is still showing is dismissed before the field is replaced, so an older
        // one is not left on screen.
        if (activity.loading!=null)activity.loading.dismiss();
        activity.loading = new LoadingDialog(activity.hostActivity, "正在绑定", false);
    }


    public void wifiNotOpenError(Message msg) {
        // The base class handling runs first, then the user gets a toast telling them to check the
        // network.
        super.wifiNotOpenError(msg);
        ToastUtil.show(activity.hostActivity, "网络出现故障，请先查看您的手机有没有打开网络！");
    }
}
