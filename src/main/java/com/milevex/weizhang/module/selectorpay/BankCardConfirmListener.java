/*
 * Handles the confirm click in S05_IllegalList's pay dialog: a card number that passes the length
 * check closes payDialog and goes to loadOrder.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

import com.milevex.weizhang.view.RongDivisionEditText;
import com.milevex.weizhang.view.ToastUtil;

class BankCardConfirmListener
  implements View.OnClickListener
{
  final S05_IllegalList listActivity;
  private final RongDivisionEditText cardInput;

  BankCardConfirmListener(S05_IllegalList listActivity, RongDivisionEditText cardInput)
  {
    this.listActivity = listActivity;
    this.cardInput = cardInput;
  }

  @Override
  public void onClick(View view)
  {
    // Values of getValue() under 10 characters, empty included, only show a toast and leave the
    // dialog open.
    if (this.cardInput.getValue().length() < 10)
    {
      ToastUtil.show(this.listActivity.hostActivity, "请输入正确格式的银行卡号");
      return;
    }
    this.listActivity.payDialog.dismiss();
    this.listActivity.loadOrder(this.cardInput.getValue());
  }
}
