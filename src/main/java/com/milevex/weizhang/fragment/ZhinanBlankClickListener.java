/*
 * Click listener that keeps a reference to its ZhinanAdapter but performs no action when its view
 * is clicked.
 */
package com.milevex.weizhang.fragment;

import android.view.View;

class ZhinanBlankClickListener
  implements View.OnClickListener
{
  final ZhinanAdapter adapter;

  ZhinanBlankClickListener(ZhinanAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
  }
}
