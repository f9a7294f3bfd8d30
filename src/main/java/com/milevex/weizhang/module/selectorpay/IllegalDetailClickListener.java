/*
 * Opens S06_IllegalDetails for one self-query list row, passing the row's Violation under the
 * extra key "violtion". The intent is built on the adapter owner's hostActivity and started
 * through that owner.
 */
package com.milevex.weizhang.module.selectorpay;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.entitys.Violation;

class IllegalDetailClickListener implements android.view.View.OnClickListener {
    final IllegalListAdapter adapter;
   private final Violation item;

   IllegalDetailClickListener(IllegalListAdapter invoker, Violation item) {
       this.adapter = invoker;
       this.item = item;
   }

   /**
    * Unlike IllegalItemClickListener, no "status" extra is added and the Violation is passed
    * without changes.
    */
   public void onClick(View v) {
       Intent i = new Intent(this.adapter.owner.hostActivity, S06_IllegalDetails.class);
       i.putExtra("violtion", this.item);
       this.adapter.owner.startActivity(i);
   }
}
