/*
 * Handles a tap on one licence in the S02_IllegalPay popup. Tapping the licence already selected
 * just closes the popup. Otherwise the popup closes, and a record whose remark is "0" switches the
 * licence and restarts the query at once. Any other remark first shows a warning dialog, whose
 * confirm button passes the same position to PlateConfirmClickListener.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;
import android.widget.PopupWindow;

import com.milevex.weizhang.view.ConfirmDialog;
import com.milevex.weizhang.entitys.DriverRecordList;

class PlateSelectClickListener implements android.view.View.OnClickListener {
    final S02_IllegalPay owner;
   private final int position;
   private final PopupWindow popup;

   PlateSelectClickListener(S02_IllegalPay invoker, int position, PopupWindow popup) {
       this.owner = invoker;
       this.position = position;
       this.popup = popup;
   }

   public void onClick(View v) {
       // Comparing licence numbers avoids re-querying when the choice has not changed;
       // licenseNumber must be non-null at this point.
       if (this.owner.licenseNumber.equals(((DriverRecordList) this.owner.licenses.get(this.position)).getLicenseNumber())) {
           this.popup.dismiss();
       } else {
           this.popup.dismiss();
           // getRemark() must not return null, since equals is called on it.
           if (((DriverRecordList) this.owner.licenses.get(this.position)).getRemark().equals("0")) {
               this.owner.licenseNumber = ((DriverRecordList) this.owner.licenses.get(this.position)).getLicenseNumber();
               this.owner.selectedRecord = (DriverRecordList) this.owner.licenses.get(this.position);
               this.owner.tvLicenseNumber.setText(this.owner.licenseNumber);
               this.owner.taskRunner.startThread(0, this.owner.mutualCallback);
           } else {
               new ConfirmDialog(this.owner.hostActivity, "您选择的驾驶证为其他人的驾驶证，系统将用此驾驶证进行违法记录查询缴款及处理，在处理过程中如涉及到违法记分的，将累计到此驾驶证上。如发生驾驶证记分盗扣、投诉等情况，公安部门将依法追究您的法律责任，一切后果将由您本人承担。\n是否继续？", "确定", new PlateConfirmClickListener(this, this.position));
           }
       }
   }
}
