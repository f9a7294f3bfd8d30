package com.milevex.weizhang.fragment;

import android.view.View;

/**
 * Click listener that keeps its adapter but does nothing when clicked.
 */
class ZhinanFragment$ZhinanAdapter$1
  implements View.OnClickListener
{
  final ZhinanAdapter adapter;

  ZhinanFragment$ZhinanAdapter$1(ZhinanAdapter paramZhinanAdapter)
  {
    this.adapter = paramZhinanAdapter;
  }

  @Override
  public void onClick(View paramView)
  {
  }
}
