package com.milevex.weizhang.module.selectorpay;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab highlight of S04_CarOrLicense on the page that a swipe or a tab click selects.
 */
class TabPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final S04_CarOrLicense carOrLicenseActivity;

  TabPageChangeListener(S04_CarOrLicense carOrLicenseActivity)
  {
    this.carOrLicenseActivity = carOrLicenseActivity;
  }

  @Override
  public void onPageSelected(int position)
  {
    // Scroll progress and state changes are ignored, so the highlight jumps between tabs instead
    // of following the drag.
    this.carOrLicenseActivity.updateTabs(position);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }
}
