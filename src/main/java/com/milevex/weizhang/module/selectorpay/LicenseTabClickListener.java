/*
 * Switches S04_CarOrLicense to its second tab: index 1 goes to updateTabs, then viewPager shows
 * page 1; CarTabClickListener does the same for index 0.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

class LicenseTabClickListener
  implements View.OnClickListener
{
  final S04_CarOrLicense carOrLicenseActivity;

  LicenseTabClickListener(S04_CarOrLicense carOrLicenseActivity)
  {
    this.carOrLicenseActivity = carOrLicenseActivity;
  }

  @Override
  public void onClick(View view)
  {
    this.carOrLicenseActivity.updateTabs(1);
    this.carOrLicenseActivity.viewPager.setCurrentItem(1);
  }
}
