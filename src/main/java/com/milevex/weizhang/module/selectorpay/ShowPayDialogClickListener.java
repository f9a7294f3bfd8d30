/*
 * Opens the pay dialog of S05_IllegalList on click by calling its showPayDialog; the listener
 * holds the activity and no other state.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

class ShowPayDialogClickListener
  implements View.OnClickListener
{
  final S05_IllegalList listActivity;

  ShowPayDialogClickListener(S05_IllegalList listActivity)
  {
    this.listActivity = listActivity;
  }

  @Override
  public void onClick(View view)
  {
    this.listActivity.showPayDialog();
  }
}
