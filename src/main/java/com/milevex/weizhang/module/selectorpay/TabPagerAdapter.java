package com.milevex.weizhang.module.selectorpay;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class TabPagerAdapter extends FragmentStatePagerAdapter
{
  final S04_CarOrLicense carOrLicenseActivity;

  /**
   * The page shown now. support-v4 r7's adapter tells a page only its menu visibility, and the tabs
   * load when they are told that they are visible.
   */
  private Fragment shownPage;

  /**
   * fragmentList is not stored. Pages always come from carOrLicenseActivity.fragments.
   */
  public TabPagerAdapter(S04_CarOrLicense carOrLicenseActivity, FragmentManager manager, List fragmentList)
  {
    super(manager);
    this.carOrLicenseActivity = carOrLicenseActivity;
  }

  /**
   * Only calls onDestroy on the fragment. The base class's removal of the page is not invoked.
   */
  @Override
  public void destroyItem(View view, int position, Object object)
  {
    ((Fragment)this.carOrLicenseActivity.fragments.get(position)).onDestroy();
  }

  @Override
  public int getCount()
  {
    return this.carOrLicenseActivity.fragments.size();
  }

  @Override
  public Fragment getItem(int position)
  {
    return (Fragment)this.carOrLicenseActivity.fragments.get(position);
  }

  @Override
  public int getItemPosition(Object object)
  {
    // POSITION_NONE forces every page to be recreated on notifyDataSetChanged.
    return POSITION_NONE;
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object)
  {
    super.setPrimaryItem(container, position, object);
    if (object != this.shownPage)
    {
      if (this.shownPage != null)
        this.shownPage.setUserVisibleHint(false);
      this.shownPage = (Fragment)object;
      this.shownPage.setUserVisibleHint(true);
    }
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {
    return super.instantiateItem(container, position);
  }
}
