/*
 * Switches S04_CarOrLicense to its first tab: index 0 goes to updateTabs, then viewPager shows
 * page 0, keeping the two in step.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

class CarTabClickListener
  implements View.OnClickListener
{
  final S04_CarOrLicense carOrLicenseActivity;

  CarTabClickListener(S04_CarOrLicense carOrLicenseActivity)
  {
    this.carOrLicenseActivity = carOrLicenseActivity;
  }

  @Override
  public void onClick(View view)
  {
    this.carOrLicenseActivity.updateTabs(0);
    this.carOrLicenseActivity.viewPager.setCurrentItem(0);
  }
}
