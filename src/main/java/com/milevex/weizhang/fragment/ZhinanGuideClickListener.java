/*
 * Opens the guide page for one list entry: on click it builds an explicit intent to
 * E04_PublicWebActivity with a fixed title and the bean's URL, then launches it through the
 * fragment reached via the adapter.
 */
package com.milevex.weizhang.fragment;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.activity.E04_PublicWebActivity;
import com.milevex.weizhang.entity.ZhinanBean;

class ZhinanGuideClickListener
  implements View.OnClickListener
{
  final ZhinanAdapter adapter;
  private final ZhinanBean bean;

  ZhinanGuideClickListener(ZhinanAdapter adapter, ZhinanBean bean)
  {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent();
    intent.setClass(this.adapter.fragment.getActivity(), E04_PublicWebActivity.class);
    intent.putExtra("title", "指南");
    // E04_PublicWebActivity reads these two extras by key, so the names must match there.
    intent.putExtra("url", this.bean.getStr_zhinan_url());
    this.adapter.fragment.startIntent(intent);
  }
}
