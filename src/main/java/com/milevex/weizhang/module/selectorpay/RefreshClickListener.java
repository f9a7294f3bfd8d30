package com.milevex.weizhang.module.selectorpay;

import android.view.View;

class RefreshClickListener
  implements View.OnClickListener
{
  final S05_IllegalList listActivity;

  RefreshClickListener(S05_IllegalList listActivity)
  {
    this.listActivity = listActivity;
  }

  @Override
  public void onClick(View view)
  {
    // Despite the name, this opens the pay dialog.
    this.listActivity.showPayDialog();
  }
}
