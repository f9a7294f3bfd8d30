/*
 * Loads the signed-in user's bound car and shows its details on the O06_MyCar screen held in car.
 * inPut queries the car list with the host activity and the username saved in AppPreferences.
 * operationWin switches the screen to its list view and fills its text views from a VehicleInfo.
 * For insurance and inspection, operationWin shows either the days left or an expired label. The
 * error methods show an error view with an icon and message, passing the screen's callback field
 * each time.
 */
package com.milevex.weizhang.module.own;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.entitys.VehicleInfo;
import com.milevex.weizhang.update.DateUtils;

class MyCarCallback extends OnMutual {
  /**
   * Screen whose views, host activity and callback every method here reads; set once in the
   * constructor.
   */
  final O06_MyCar car;
  
  MyCarCallback(O06_MyCar car) { this.car = car; }
  
  @Override
  public void hideView() {}
  
  @Override
  public Message inPut() {
    // Runs the query with the host activity as context and the username stored in preferences.
    return (new WeizhangApi()).queryBindCar(this.car.hostActivity, 
        AppPreferences.getInstance(this.car.hostActivity).getUsername());
  }
  
  @Override
  public void operationWin(Message msg) {
    // The list view is shown before the fields are filled.
    this.car.showListView();
    TextView xznr = (TextView)this.car.findViewById(R.id.time_xzsj);
    TextView byxz = (TextView)this.car.findViewById(R.id.time_byxz);
    TextView pzhm = (TextView)this.car.findViewById(R.id.tv_pzhm);
    TextView clhh = (TextView)this.car.findViewById(R.id.tv_clhh);
    TextView czmc = (TextView)this.car.findViewById(R.id.tv_czmc);
    TextView clsbm = (TextView)this.car.findViewById(R.id.tv_clsbm);
    TextView syzt = (TextView)this.car.findViewById(R.id.tv_syzt);
    TextView pzlx = (TextView)this.car.findViewById(R.id.tv_pzlx);
    TextView jdzk = (TextView)this.car.findViewById(R.id.tv_jdzk);
    TextView ccrq = (TextView)this.car.findViewById(R.id.tv_ccrq);
    TextView bfrq = (TextView)this.car.findViewById(R.id.tv_bfrq);
    TextView cccz = (TextView)this.car.findViewById(R.id.tv_cccz);
    // msg.obj must hold a VehicleInfo, or this cast throws ClassCastException.
    VehicleInfo info = (VehicleInfo)msg.obj;
    // No days left: hide the counter layout and show the expired label instead
    if (DateUtils.daysUntil(info.getInsuranceExpiry()) == 0) {
      this.car.findViewById(R.id.time_layout).setVisibility(View.GONE);
      xznr.setText("已到期");
      xznr.setTextSize(12.0F);
    } else {
      // daysUntil is evaluated again here, and the count is shown as plain digits, so 30 days
      // gives "30".
      xznr.setText((new StringBuilder(String.valueOf(DateUtils.daysUntil(info.getInsuranceExpiry())))).toString());
    } 
    // Same rule for the inspection date, with its own counter layout.
    if (DateUtils.daysUntil(info.getInspectionDue()) == 0) {
      this.car.findViewById(R.id.time_layout_byxz).setVisibility(View.GONE);
      byxz.setText("已到期");
      byxz.setTextSize(12.0F);
    } else {
      byxz.setText((new StringBuilder(String.valueOf(DateUtils.daysUntil(info.getInspectionDue())))).toString());
    } 
    // View names and getters do not line up one to one: clhh gets the engine number, clsbm the
    // brand, and ccrq and jdzk get the raw insurance and inspection date strings.
    pzhm.setText(info.getPlateNumber());
    czmc.setText(info.getOwnerName());
    pzlx.setText(info.getPlateType());
    clhh.setText(info.getEngineNumber());
    clsbm.setText(info.getBrand());
    bfrq.setText(info.getScrapDate());
    ccrq.setText(info.getInsuranceExpiry());
    cccz.setText(info.getColor());
    syzt.setText(info.getStatus());
    jdzk.setText(info.getInspectionDue());
  }
  
  @Override
  public void serviceExceptionError(Message msg) {
    // StringBuilder.append turns msg.obj into text, so a null object shows as "null".
    this.car.showErrorView(Integer.valueOf(R.drawable.cancel), (new StringBuilder()).append(msg.obj).toString(), this.car.callback, true);
  }
  
  @Override
  public void showView() { this.car.showMainView(); }
  
  @Override
  public void wifiNotOpenError(Message msg) {
    super.wifiNotOpenError(msg);
    // The superclass handling runs first, then this screen shows the wifi icon and a fixed
    // network-failure message.
    this.car.showErrorView(Integer.valueOf(R.drawable.wifi), "网络出现故障,请检查手机网络！", this.car.callback, true);
  }
}
