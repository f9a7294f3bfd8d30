package com.milevex.weizhang.fragment;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.activity.E04_PublicWebActivity;
import com.milevex.weizhang.entity.ZhinanBean;

/**
 * Per-row listener; it captures the row's bean at creation so a click opens that row's guide page.
 */
class ZhinanGuideClickListener
  implements View.OnClickListener
{
  final ZhinanAdapter adapter;
  private final ZhinanBean bean;

  ZhinanGuideClickListener(ZhinanAdapter paramZhinanAdapter, ZhinanBean paramZhinanBean)
  {
    this.adapter = paramZhinanAdapter;
    this.bean = paramZhinanBean;
  }

  @Override
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent();
    // Needs the fragment attached to an activity, since getActivity() supplies the context for the
    // intent.
    localIntent.setClass(this.adapter.fragment.getActivity(), E04_PublicWebActivity.class);
    localIntent.putExtra("title", "指南");
    // E04_PublicWebActivity reads these two extras by key, so the names must match there.
    localIntent.putExtra("url", this.bean.getStr_zhinan_url());
    this.adapter.fragment.startIntent(localIntent);
  }
}
