/*
 * Row holder for a list_item_violation row. The constructor looks up the title, score, amount and
 * date TextViews once, so IllegalListAdapter.getView can reuse them through the row's tag instead
 * of searching the view tree on every bind.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;
import android.widget.TextView;

import com.milevex.weizhang.R;

public class IllegalItemHolder {
    final IllegalListAdapter owner;
   public TextView amountView;
   public TextView dateView;
   public TextView scoreView;
   public TextView titleView;

   public IllegalItemHolder(IllegalListAdapter invoker, View view) {
       this.owner = invoker;
       this.titleView = (TextView) view.findViewById(R.id.tv_title);
       this.scoreView = (TextView) view.findViewById(R.id.tv_score);
       this.amountView = (TextView) view.findViewById(R.id.tv_amount);
       this.dateView = (TextView) view.findViewById(R.id.tv_date);
   }
}
