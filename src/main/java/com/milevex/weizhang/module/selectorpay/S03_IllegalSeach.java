/*
 * Runs the violation search form. onCreate shows the auto-fill link only when preferences hold
 * both a username and a driving license, then initViews runs. initViews fills the province,
 * vehicle type, plate and engine fields from AppPreferences, binds every listener and starts the
 * captcha load. showPicker opens a full-screen wheel popup whose items come from selectedKind: 0
 * picks provinceNames, 1 picks vehicleTypes, and any other value picks provinceNames. The wheel
 * starts at provinceIndex or plateTypeIndex, and its scroll, cancel, confirm and dismiss listeners
 * all receive this activity.
 */
package com.milevex.weizhang.module.selectorpay;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellalio.library.methods.networking.OnMutual;
import com.ellalio.library.view.wheelview.OnWheelScrollListener;
import com.ellalio.library.view.wheelview.WheelView;
import com.ellalio.library.view.wheelview.adapter.StringWheelAdapter;
import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;
import com.milevex.weizhang.data.AppConstants;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.update.LoadingDialog;

/**
 * Violation search form: province and vehicle type pickers, plate, engine and captcha fields, with
 * values prefilled from preferences.
 */
public class S03_IllegalSeach extends BaseActivity {
  WheelView wheelView;
  
  TextView tvProvince;
  
  EditText etPlate;
  
  TextView tvPlateType;
  
  EditText etEngine;
  
  EditText etCaptcha;
  
  ImageView ivCaptcha;
  
  /**
   * Created in initViews with 5000 ms total and 1000 ms intervals, and cancelled in onDestroy.
   */
  SearchCountDownTimer countDownTimer;
  
  /**
   * Holds the latest picker popup; showPicker dismisses one still showing before building a new
   * one, so only one is open.
   */
  PopupWindow popup;
  
  /**
   * Default wheel positions before preferences are read; provinceIndex indexes provinceNames and
   * plateTypeIndex indexes vehicleTypes.
   */
  int provinceIndex = 17;
  
  int plateTypeIndex = 1;
  
  /**
   * Selects the wheel content in showPicker, so it must be set before each call.
   */
  int selectedKind = 0;
  
  LoadingDialog loadingDialog;
  
  String captchaToken = "";
  
  OnWheelScrollListener wheelListener = new WheelScrollListener(this);
  
  OnMutual mutualCallback = new IllegalSearchHandler(this);
  
  void showPicker(String kind) {
    if (this.popup != null && this.popup.isShowing())
      this.popup.dismiss(); 
    ViewGroup container = (ViewGroup)getLayoutInflater().inflate(R.layout.view_picker, null);
    this.popup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    this.wheelView = (WheelView)container.findViewById(R.id.wheel_view);
    // Seven rows of the wheel are visible at once.
    this.wheelView.setVisibleItems(7);
    switch (this.selectedKind) {
      case 0: {
        StringWheelAdapter adapter = new StringWheelAdapter(this, AppConstants.provinceNames);
        adapter.setLabel("");
        adapter.setTextColor(getResources().getColor(R.color.text_red));
        this.wheelView.setViewAdapter(adapter);
        // provinceIndex must be a valid index into provinceNames; plateTypeIndex must be one for
        // vehicleTypes.
        this.wheelView.setCurrentItem(this.provinceIndex);
        break;
      }
      case 1: {
        StringWheelAdapter adapter = new StringWheelAdapter(this, AppConstants.vehicleTypes);
        adapter.setLabel("");
        adapter.setTextColor(getResources().getColor(R.color.text_red));
        this.wheelView.setViewAdapter(adapter);
        this.wheelView.setCurrentItem(this.plateTypeIndex);
        break;
      }
      default: {
        StringWheelAdapter adapter = new StringWheelAdapter(this, AppConstants.provinceNames);
        adapter.setLabel("");
        adapter.setTextColor(getResources().getColor(R.color.text_red));
        this.wheelView.setViewAdapter(adapter);
        this.wheelView.setCurrentItem(this.provinceIndex);
        break;
      }
    } 
    // Cyclic, so scrolling past the last item wraps to the first.
    this.wheelView.setCyclic(true);
    // The same listener object is added to each newly created wheel.
    this.wheelView.addScrollingListener(this.wheelListener);
    container.findViewById(R.id.tv_cancel).setOnClickListener(new WheelCancelClickListener(this));
    container.findViewById(R.id.tv_confirm).setOnClickListener(new WheelConfirmClickListener(this));
    this.popup.setFocusable(true);
    this.popup.setOutsideTouchable(true);
    this.popup.setBackgroundDrawable(new BitmapDrawable());
    this.popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    this.popup.showAsDropDown(findViewById(R.id.iv_space));
    this.popup.update();
    // The dismiss listener is attached after the popup is shown.
    this.popup.setOnDismissListener(new WheelDismissListener(this));
  }
  
  private void initViews() {
    this.countDownTimer = new SearchCountDownTimer(this, 5000L, 1000L);
    this.ivCaptcha = (ImageView)findViewById(R.id.iv_query);
    this.etPlate = (EditText)findViewById(R.id.et_plate);
    this.etEngine = (EditText)findViewById(R.id.et_engine);
    this.etCaptcha = (EditText)findViewById(R.id.et_frame);
    this.tvProvince = (TextView)findViewById(R.id.tv_type);
    this.tvPlateType = (TextView)findViewById(R.id.tv_area);
    // Labels first show the defaults (province 17, type 1), then are overwritten once the saved
    // indices are read.
    this.tvProvince.setText(AppConstants.provinceNames[this.provinceIndex]);
    this.tvPlateType.setText(AppConstants.vehicleTypes[this.plateTypeIndex]);
    this.etPlate.setText(AppPreferences.getInstance(this.hostActivity).getSelectedCar());
    // Saved indices must lie within their arrays, or the lookups below throw
    // ArrayIndexOutOfBoundsException.
    this.provinceIndex = AppPreferences.getInstance(this.hostActivity).getSelectedProvince();
    this.plateTypeIndex = AppPreferences.getInstance(this.hostActivity).getSelectedType();
    this.tvProvince.setText(AppConstants.provinceNames[this.provinceIndex]);
    this.tvPlateType.setText(AppConstants.vehicleTypes[this.plateTypeIndex]);
    this.etEngine.setText(AppPreferences.getInstance(this.hostActivity).getSelectedEngine());
    findViewById(R.id.back).setOnClickListener(new SearchSubmitClickListener(this));
    this.tvProvince.setOnClickListener(new ProvinceClickListener(this));
    this.tvPlateType.setOnClickListener(new PlateTypeClickListener(this));
    this.etPlate.addTextChangedListener(new PlateTextWatcher(this));
    this.ivCaptcha.setOnClickListener(new SearchCaptchaClickListener(this));
    // The captcha load starts after the other listeners are bound, and before the auto-fill
    // listener is attached.
    loadData();
    findViewById(R.id.tv_autofill).setOnClickListener(new QuickQueryClickListener(this));
  }
  
  /**
   * Runs SearchCaptchaHandler on taskRunner with id 0; the captcha image listener uses the same
   * path.
   */
  final void loadData() { this.taskRunner.startThread(0, new SearchCaptchaHandler(this)); }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.view_illegal_search);
    setTitleBar("违法查询", Integer.valueOf(R.color.text_red), Integer.valueOf(R.color.white));
    showBackIcon(Integer.valueOf(R.drawable.title_fh));
    // Auto-fill is shown only when a username and a driving license are both saved.
    if (!AppPreferences.getInstance(this.hostActivity).getUsername().equals("") && 
      !AppPreferences.getInstance(this.hostActivity).getDrivingLicense().equals(""))
      findViewById(R.id.tv_autofill).setVisibility(View.VISIBLE); 
    initViews();
  }
  
  @Override
  protected void onDestroy() {
    // Stops the countdown before the activity is torn down.
    this.countDownTimer.cancel();
    super.onDestroy();
  }
}
