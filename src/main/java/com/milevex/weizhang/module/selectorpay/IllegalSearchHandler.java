/*
 * Runs the violation search for S03_IllegalSeach using the screen's form fields. It sends the
 * plate, a vehicle type code, the engine number, the typed captcha and captchaToken, along with
 * the username and driving licence from AppPreferences. A LoadingDialog is created in showView and
 * dismissed in hideView. On a non-empty result the form selection is saved, S05_IllegalList opens
 * with the list and status 1, and this screen finishes. A null or empty list only shows a toast
 * and leaves the form in place.
 */
package com.milevex.weizhang.module.selectorpay;

import android.content.Intent;
import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.update.LoadingDialog;
import com.milevex.weizhang.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class IllegalSearchHandler extends OnMutual {
    final S03_IllegalSeach owner;

    IllegalSearchHandler(S03_IllegalSeach invoker) {
        super();
        this.owner = invoker;
    }

    /**
     * The null check covers hideView running before any dialog has been created.
     */
    public void hideView() {
        if (this.owner.loadingDialog != null) {
            this.owner.loadingDialog.dismiss();
        }
    }

    public Message inPut() {
        // Province text "X" and plate "A12345" give "XA12345".
        String plate = new StringBuilder(String.valueOf(this.owner.tvProvince.getText().toString())).append(this.owner.etPlate.getText().toString()).toString();
        // two-digit, 1-based vehicle type code
        String vehicleType = this.owner.plateTypeIndex < 9 ? "0" + (this.owner.plateTypeIndex + 1) : new StringBuilder(String.valueOf(this.owner.plateTypeIndex + 1)).toString();
        // The type code is plateTypeIndex + 1, padded to two digits: index 0 gives "01", 8 gives
        // "09", 9 gives "10".
        return new WeizhangApi().queryViolationByCar(this.owner.hostActivity, AppPreferences.getInstance(this.owner.hostActivity).getUsername(), AppPreferences.getInstance(this.owner.hostActivity).getDrivingLicense(), plate, vehicleType, this.owner.etEngine.getText().toString(), this.owner.etCaptcha.getText().toString(), this.owner.captchaToken);
    }

    public void operationWin(Message result) {
        List data = (List) result.obj;
        if (data == null || data.size() <= 0) {
            ToastUtil.show(this.owner.hostActivity, "查无违章记录");
            return;
        }
        // The selection is saved only after a non-empty result, so a failed search never
        // overwrites the stored form values.
        AppPreferences.getInstance(this.owner.hostActivity).saveSelection(this.owner.provinceIndex, this.owner.etEngine.getText().toString(), this.owner.etPlate.getText().toString(), this.owner.plateTypeIndex);
        Intent it = new Intent(this.owner.hostActivity, S05_IllegalList.class);
        it.putExtra("status", 1);
        // The cast requires the API to return an ArrayList whose elements can be put in a
        // parcelable extra.
        it.putParcelableArrayListExtra("violtionList", (ArrayList) data);
        this.owner.startActivity(it);
        // Finishing removes the search screen from the back stack, so pressing back on the list
        // does not return to the form.
        this.owner.finish();
    }

    public void serviceExceptionError(Message m) {
        ToastUtil.show(this.owner.hostActivity, new StringBuilder(String.valueOf(m.obj)).toString());
    }

    public void showView() {
        if (this.owner.loadingDialog != null) {
            this.owner.loadingDialog.dismiss();
        }
        // Any existing dialog is dismissed before a new one is created, so repeated searches do
        // not stack dialogs.
        this.owner.loadingDialog = new LoadingDialog(this.owner.hostActivity, "正在查询违章信息", false);
    }

    public void wifiNotOpenError(Message m) {
        super.wifiNotOpenError(m);
        ToastUtil.show(this.owner.hostActivity, "网络出现故障，请先查看您的手机有没有打开网络！");
    }
}
