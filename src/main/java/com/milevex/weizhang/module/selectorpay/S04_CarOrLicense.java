/*
 * Pages between two fragments under a pair of tabs. onCreate calls setTouchEnabled(false) and then
 * initViews. initViews builds the fragment list, binds the two tab views to their click listeners
 * and calls initPager. initPager hands the list to TabPagerAdapter and sets TabPageChangeListener
 * on the pager. updateTabs repaints both tabs for a page index, red text and board on the active
 * tab and white on the other.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-tab screen paging between the car info and driving score fragments.
 */
public class S04_CarOrLicense extends BaseFragmentActivity {
  private TextView tabCar;
  
  private TextView tabLicense;
  
  ViewPager viewPager;
  
  private TabPagerAdapter pagerAdapter;
  
  /**
   * Position in this list is the page index the adapter and updateTabs use.
   */
  List fragments;
  
  OnMutual mutualCallback = new CarOrLicenseCallback(this);
  
  private void initViews() {
    this.fragments = new ArrayList();
    // Fragment order fixes the page index: page 0 is the car info fragment and page 1 is the
    // driving score fragment, matching the cases in updateTabs.
    this.fragments.add(new CarInfoFragment());
    this.fragments.add(new DrivingScoreFragment());
    this.tabCar = (TextView)findViewById(R.id.tab_car);
    this.tabLicense = (TextView)findViewById(R.id.tab_license);
    this.viewPager = (ViewPager)findViewById(R.id.viewPager);
    this.tabCar.setOnClickListener(new CarTabClickListener(this));
    this.tabLicense.setOnClickListener(new LicenseTabClickListener(this));
    initPager();
  }
  
  // Highlights the tab that belongs to the given page
  void updateTabs(int position) {
    // Positions other than 0 and 1 leave both tabs unchanged.
    switch (position) {
      case 0:
        this.tabCar.setTextColor(getResources().getColor(R.color.text_red));
        this.tabLicense.setTextColor(getResources().getColor(R.color.white));
        this.tabCar.setBackgroundResource(R.drawable.red_board_left);
        this.tabLicense.setBackgroundResource(R.drawable.white_board_right);
        break;
      case 1:
        this.tabCar.setTextColor(getResources().getColor(R.color.white));
        this.tabLicense.setTextColor(getResources().getColor(R.color.text_red));
        this.tabCar.setBackgroundResource(R.drawable.white_board_left);
        this.tabLicense.setBackgroundResource(R.drawable.red_board_right);
        break;
      default:
        break;
    } 
  }
  
  private void initPager() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    // The adapter gets this list, so both fragments must be added before initPager runs, as
    // initViews does.
    this.pagerAdapter = new TabPagerAdapter(this, fragmentManager, this.fragments);
    this.viewPager.setAdapter(this.pagerAdapter);
    // Page changes are reported to TabPageChangeListener, which receives this activity.
    this.viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.view_car_or_license);
    showBackIcon(Integer.valueOf(R.drawable.title_fh));
    setTouchEnabled(false);
    initViews();
  }
}
