/*
 * Lists unpaid violations for one driving license and lets the user switch licenses. initViews
 * reads the license number ("jszh") and a DriverRecordList ("list") from the intent and keeps the
 * first record whose license number matches as selectedRecord. It then binds PlateAdapter to the
 * list view and starts mutualCallback on taskRunner. updateTotals sums pendingRecords into the
 * points and amount labels. showPlatePopup shows a dropdown of every license, with the current one
 * in red and a PlateSelectClickListener carrying each row's index.
 */
package com.milevex.weizhang.module.selectorpay;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;
import com.milevex.weizhang.entitys.DriverRecordList;
import com.milevex.weizhang.entitys.Violation;

import java.util.ArrayList;
import java.util.List;

public class S02_IllegalPay extends BaseActivity {
  private ListView lvIllegal;
  
  private TextView tvCount;
  
  private TextView tvTotal;
  
  PlateAdapter adapter;
  
  TextView tvLicenseNumber;
  
  /**
   * Raw list whose elements are cast to DriverRecordList wherever they are read.
   */
  List licenses;
  
  /**
   * Stays null when no record's license number equals licenseNumber.
   */
  DriverRecordList selectedRecord;
  
  String licenseNumber;
  
  List pendingRecords;
  
  OnMutual mutualCallback = new IllegalPayHandler(this);
  
  private void initViews() {
    this.tvCount = (TextView)findViewById(R.id.tv_count);
    this.tvTotal = (TextView)findViewById(R.id.tv_total);
    this.licenses = new ArrayList();
    this.pendingRecords = new ArrayList();
    this.tvLicenseNumber = (TextView)findViewById(R.id.tv_plate);
    this.licenseNumber = getIntent().getStringExtra("jszh");
    // The "list" extra must be a DriverRecordList, or the cast throws; its records are copied into
    // licenses.
    this.licenses.addAll(((DriverRecordList)getIntent().getSerializableExtra("list")).getRecords());
    // Stops at the first match, so a duplicate license number later in the list is never selected.
    for (int i = 0; i <= this.licenses.size() - 1; i++) {
      if (((DriverRecordList)this.licenses.get(i)).getLicenseNumber().equals(this.licenseNumber)) {
        this.selectedRecord = (DriverRecordList)this.licenses.get(i);
        break;
      } 
    } 
    // With one record or none there is nothing to switch to, so the picker indicator is hidden
    // (INVISIBLE, which keeps its space).
    if (this.licenses.size() <= 1)
      findViewById(R.id.image).setVisibility(View.INVISIBLE); 
    this.tvLicenseNumber.setText(this.licenseNumber);
    this.lvIllegal = (ListView)findViewById(R.id.lv_illegal);
    this.adapter = new PlateAdapter(this);
    this.lvIllegal.setAdapter(this.adapter);
    findViewById(R.id.view_plate).setOnClickListener(new ShowPlateClickListener(this));
    this.taskRunner.startThread(0, this.mutualCallback);
  }
  
  /**
   * Parses fine, late fee and points from each Violation's strings; a value that is not a number
   * throws NumberFormatException.
   */
  final void updateTotals() {
    double fee = 0.0;
    int score = 0;
    // A null or empty list leaves both labels as they were.
    if (this.pendingRecords != null && this.pendingRecords.size() > 0) {
      double lateFee = 0.0;
      for (int i = 0; i <= this.pendingRecords.size() - 1; i++) {
        Violation detail = (Violation)this.pendingRecords.get(i);
        fee += Double.parseDouble(detail.getFine());
        lateFee += Double.parseDouble(detail.getLateFee());
        score += Integer.parseInt(detail.getPoints());
      } 
      this.tvCount.setText((new StringBuilder(String.valueOf(score))).toString());
      // Fine plus late fee: fines "100" and "50" with late fees "10" and "0" show "160.0", and
      // points "3" and "1" show "4".
      this.tvTotal.setText((new StringBuilder(String.valueOf(fee + lateFee))).toString());
    } 
  }
  
  final void showPlatePopup() {
    ViewGroup container = (ViewGroup)getLayoutInflater().inflate(R.layout.view_picker_plate, null);
    // MATCH_PARENT in both directions, so the popup covers the screen below its
    // anchor.
    PopupWindow popup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    LinearLayout list = (LinearLayout)container.findViewById(R.id.view_content);
    // Clears any rows the inflated layout holds before adding one row per license.
    list.removeAllViews();
    for (int i = 0; i <= this.licenses.size() - 1; i++) {
      LinearLayout item = (LinearLayout)getLayoutInflater().inflate(R.layout.view_plate_list_item, null);
      TextView tvNumber = (TextView)item.findViewById(R.id.tv_number);
      tvNumber.setText(((DriverRecordList)this.licenses.get(i)).getLicenseNumber());
      // licenseNumber must be non-null here, since equals is called on it.
      if (this.licenseNumber.equals(((DriverRecordList)this.licenses.get(i)).getLicenseNumber()))
        tvNumber.setTextColor(getResources().getColor(R.color.text_red)); 
      list.addView(item);
      // Each row's listener gets its index into licenses and the popup it belongs to.
      item.setOnClickListener(new PlateSelectClickListener(this, i, popup));
    } 
    popup.setFocusable(true);
    popup.setOutsideTouchable(true);
    // A background is set along with outside-touchable so a tap outside the popup dismisses it.
    popup.setBackgroundDrawable(new BitmapDrawable());
    popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    // Anchored below the shadow view.
    popup.showAsDropDown(findViewById(R.id.shadow));
    popup.update();
    popup.setOnDismissListener(new PlatePopupDismissListener(this));
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.view_illegal_pay);
    setTitleBar("违法缴款", Integer.valueOf(R.color.text_red), Integer.valueOf(R.color.white));
    showBackIcon(Integer.valueOf(R.drawable.title_fh));
    initViews();
  }
}
