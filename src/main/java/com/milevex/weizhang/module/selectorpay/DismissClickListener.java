/*
 * Closes S05_IllegalList's shared payDialog on click; unlike BankCardConfirmListener it reads no
 * input and starts no order.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

class DismissClickListener
  implements View.OnClickListener
{
  final S05_IllegalList listActivity;

  DismissClickListener(S05_IllegalList listActivity)
  {
    this.listActivity = listActivity;
  }

  @Override
  public void onClick(View view)
  {
    this.listActivity.payDialog.dismiss();
  }
}
