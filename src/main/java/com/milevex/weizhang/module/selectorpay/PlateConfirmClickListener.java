/*
 * Runs when the user accepts the warning about using another person's driving licence, shown by
 * PlateSelectClickListener. It takes the licence at the stored position in the owner's licenses
 * and makes it the selected licence and record. It then shows the licence number and restarts the
 * payable-violation query.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

import com.milevex.weizhang.entitys.DriverRecordList;

class PlateConfirmClickListener implements android.view.View.OnClickListener {
    final PlateSelectClickListener parent;
   private final int position;

   PlateConfirmClickListener(PlateSelectClickListener parent, int position) {
       this.parent = parent;
       this.position = position;
   }

   public void onClick(View v) {
       this.parent.owner.licenseNumber = ((DriverRecordList) this.parent.owner.licenses.get(this.position)).getLicenseNumber();
       this.parent.owner.selectedRecord = (DriverRecordList) this.parent.owner.licenses.get(this.position);
       this.parent.owner.tvLicenseNumber.setText(this.parent.owner.licenseNumber);
       // The licence and record are set before the query starts, since the query reads licenseNumber.
       this.parent.owner.taskRunner.startThread(0, this.parent.owner.mutualCallback);
   }
}
