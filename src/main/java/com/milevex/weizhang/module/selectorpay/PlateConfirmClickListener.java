package com.milevex.weizhang.module.selectorpay;

import android.view.View;

import com.milevex.weizhang.entitys.DriverRecordList;

/**
 * Applies a driver record switch after the user confirms the warning dialog.
 */
class PlateConfirmClickListener implements android.view.View.OnClickListener {
    final PlateSelectClickListener parent;
   private final int position;

   PlateConfirmClickListener(PlateSelectClickListener parent, int position) {
       this.parent = parent;
       this.position = position;
   }

   public void onClick(View v) {
       this.parent.owner.plateNumber = ((DriverRecordList) this.parent.owner.violations.get(this.position)).getLicenseNumber();
       this.parent.owner.selectedRecord = (DriverRecordList) this.parent.owner.violations.get(this.position);
       this.parent.owner.tvPlate.setText(this.parent.owner.plateNumber);
       // The plate and record are set before the query starts, since the query reads plateNumber.
       this.parent.owner.taskRunner.startThread(0, this.parent.owner.mutualCallback);
   }
}
