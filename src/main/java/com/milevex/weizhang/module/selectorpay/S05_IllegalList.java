/*
 * Shows violation records passed in the intent and lets the user pay them by bank card. initViews
 * reads the VerifBeen list and the status extra. It sums fines, late fees and points into fields,
 * and shows the pay button only when status is 0 and the list is non-empty. showPayDialog shows
 * those totals in yuan and gives the card-number field to BankCardConfirmListener; loadOrder runs
 * SubmitPayTask with a card number. onActivityResult maps the returned pay_result to a result
 * code, then opens S14_PayResult with order's id or shows a message dialog.
 */
package com.milevex.weizhang.module.selectorpay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;
import com.milevex.weizhang.entitys.PaymentOrder;
import com.milevex.weizhang.entitys.VerifBeen;
import com.milevex.weizhang.entitys.Violation;
import com.milevex.weizhang.update.LoadingDialog;
import com.milevex.weizhang.view.ConfirmDialog;
import com.milevex.weizhang.view.RongDivisionEditText;

import java.util.List;

public class S05_IllegalList extends BaseActivity {
  private ViolationListAdapter adapter;
  
  private ListView lvList;
  
  private TextView tvCount;
  
  private TextView tvTotal;
  
  private final String statusCode = "00";
  
  List violations;
  
  private TextView tvPay;
  
  Dialog payDialog;
  
  private int payResult = 0;
  
  LoadingDialog loadingDialog;
  
  /**
   * Running totals that sumTotals adds into from zero, so they match the list only after a single
   * call.
   */
  double fineTotal = 0.0D;
  
  double lateFeeTotal = 0.0D;
  
  int points = 0;
  
  /**
   * Read in onActivityResult on success, so it must be set before a successful payment result
   * arrives.
   */
  PaymentOrder order;
  
  /**
   * Set only when the list has at least one record.
   */
  Violation firstRecord;
  
  void loadOrder(String cardNo) { this.taskRunner.startThread(0, new SubmitPayTask(this, cardNo)); }
  
  private void sumTotals() {
    if (this.violations != null && this.violations.size() > 0)
      for (int i = 0; i <= this.violations.size() - 1; i++) {
        // Every element must be a VerifBeen; the amounts are parsed from strings and throw
        // NumberFormatException if not numeric.
        Violation detail = ((VerifBeen)this.violations.get(i)).getViolation();
        this.fineTotal += Double.parseDouble(detail.getFine());
        this.lateFeeTotal += Double.parseDouble(detail.getLateFee());
        this.points += Integer.parseInt(detail.getPoints());
      }  
  }
  
  private void initViews() {
    int status = getIntent().getIntExtra("status", 0);
    this.tvPay = (TextView)findViewById(R.id.tv_pay);
    this.tvCount = (TextView)findViewById(R.id.tv_count);
    this.tvTotal = (TextView)findViewById(R.id.tv_total);
    // The "violtionList" extra must be present, or the size check below throws
    // NullPointerException.
    this.violations = getIntent().getParcelableArrayListExtra("violtionList");
    if (this.violations.size() > 0)
      this.firstRecord = ((VerifBeen)this.violations.get(0)).getViolation(); 
    // A missing status extra counts as 0, so the pay button appears whenever records exist.
    if (status == 0 && this.violations.size() > 0)
      this.tvPay.setVisibility(View.VISIBLE); 
    sumTotals();
    this.tvCount.setText((new StringBuilder(String.valueOf(this.points))).toString());
    // Fines 200 and 50 with a late fee of 20 show "270.0" here.
    this.tvTotal.setText((new StringBuilder(String.valueOf(this.fineTotal + this.lateFeeTotal))).toString());
    this.lvList = (ListView)findViewById(R.id.lv_lishi);
    this.adapter = new ViolationListAdapter(this);
    this.lvList.setAdapter(this.adapter);
    this.tvPay.setOnClickListener(new ShowPayDialogClickListener(this));
  }
  
  final void showPayDialog() {
    // Any earlier dialog is dismissed before a new one replaces it.
    if (this.payDialog != null)
      this.payDialog.dismiss(); 
    View view = LayoutInflater.from(this.hostActivity).inflate(R.layout.view_pay_dialog, null);
    TextView fine = (TextView)view.findViewById(R.id.tv_fine);
    TextView lateFee = (TextView)view.findViewById(R.id.tv_late_fee);
    TextView total = (TextView)view.findViewById(R.id.tv_pay_total);
    // Each amount gets a yuan suffix, so a fine total of 250 shows "250.0元".
    fine.setText((new StringBuilder(String.valueOf(this.fineTotal))).append("元").toString());
    lateFee.setText((new StringBuilder(String.valueOf(this.lateFeeTotal))).append("元").toString());
    total.setText((new StringBuilder(String.valueOf(this.fineTotal + this.lateFeeTotal))).append("元").toString());
    RongDivisionEditText cardNo = (RongDivisionEditText)view.findViewById(R.id.edit_card_number);
    this.payDialog = new Dialog(this.hostActivity, R.style.CommDialogStyle);
    this.payDialog.setContentView(view);
    // Touching outside does not close the dialog, but the back key can cancel it.
    this.payDialog.setCanceledOnTouchOutside(false);
    this.payDialog.setCancelable(true);
    view.findViewById(R.id.button_credit_cancel_pay).setOnClickListener(new DismissClickListener(this));
    view.findViewById(R.id.button_credit_confirm_pay).setOnClickListener(new BankCardConfirmListener(this, cardNo));
    this.payDialog.show();
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (data != null) {
      String msg = "";
      // data must carry extras with a pay_result string, or this line throws.
      String str = data.getExtras().getString("pay_result");
      // Compared ignoring case. A value other than success, fail or cancel leaves msg empty and
      // payResult unchanged, and the switch then acts on that earlier payResult, which starts at
      // 0.
      if (str.equalsIgnoreCase("success")) {
        msg = "支付成功\n尊敬的用户，您的此笔决定书违法已缴款成功，我们将快速为您完成消违操作，请耐心等待！";
        this.payResult = 0;
      } else if (str.equalsIgnoreCase("fail")) {
        msg = "支付失败！";
        this.payResult = 1;
      } else if (str.equalsIgnoreCase("cancel")) {
        msg = "您已取消了支付！";
        this.payResult = 2;
      } 
      switch (this.payResult) {
        case 0:
          // On success, opens the result screen with the order id and closes this list.
          Intent intent = new Intent(this.hostActivity, S14_PayResult.class);
          intent.putExtra("orderid", this.order.getOrderId());
          startActivity(intent);
          finish();
          break;
        case 1:
        case 2:
          // Failure and cancel both show the message text in a ConfirmDialog.
          new ConfirmDialog(this.hostActivity, msg, null, false);
          break;
      } 
    } 
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.view_illegal_list);
    setTitleBar("违法记录", Integer.valueOf(R.color.text_red), Integer.valueOf(R.color.white));
    showBackIcon(Integer.valueOf(R.drawable.title_fh));
    initViews();
  }
}
