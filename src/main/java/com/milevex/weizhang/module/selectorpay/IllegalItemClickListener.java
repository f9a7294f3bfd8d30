/*
 * Opens S06_IllegalDetails for a payable violation shown by PlateAdapter. It first copies the
 * owner's current licenseNumber and selectedRecord into the Violation, so the detail screen gets
 * them inside the "violtion" extra, along with status 1.
 */
package com.milevex.weizhang.module.selectorpay;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.entitys.Violation;

class IllegalItemClickListener implements android.view.View.OnClickListener {
    final PlateAdapter adapter;
   private final Violation item;

   IllegalItemClickListener(PlateAdapter adapter, Violation item) {
       this.adapter = adapter;
       this.item = item;
   }

   public void onClick(View v) {
       // This changes the same Violation object held in pendingRecords, so the row keeps the
       // licence that was selected when it was tapped.
       this.item.setLicenseNumber(this.adapter.owner.licenseNumber);
       this.item.setDriverRecord(this.adapter.owner.selectedRecord);
       Intent i = new Intent(this.adapter.owner.hostActivity, S06_IllegalDetails.class);
       i.putExtra("status", 1);
       i.putExtra("violtion", this.item);
       this.adapter.owner.startActivity(i);
   }
}
