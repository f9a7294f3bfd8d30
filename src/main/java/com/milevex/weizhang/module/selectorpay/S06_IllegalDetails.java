/*
 * Shows one violation taken from the intent and, when the "status" extra is non-zero, a button
 * that leads to payment. showPayDialog sums fine and surcharge into a dialog whose confirm
 * listener is given the card field, and startPayOrder is the static way in to PaySubmitTask on
 * taskRunner. onActivityResult reads the returned "pay_result" extra and either opens
 * S14_PayResult with the order id or shows a ConfirmDialog.
 */
package com.milevex.weizhang.module.selectorpay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;
import com.milevex.weizhang.update.LoadingDialog;
import com.milevex.weizhang.entitys.PaymentOrder;
import com.milevex.weizhang.entitys.Violation;
import com.milevex.weizhang.view.ConfirmDialog;
import com.milevex.weizhang.view.RongDivisionEditText;

/**
 * 违法详情
 */
public class S06_IllegalDetails extends BaseActivity {

    /**
     * Taken from the "status" extra, 0 when absent; 0 leaves handleButton's visibility and text as
     * the layout sets them.
     */
    private int status = 0;

    private TextView plateView, cityView, timeView, pointsView, fineView;

    private TextView surchargeView, locationView, actView, codeView, handleView;

    private TextView amountView;

    TextView handleButton;

    Violation violation;

    LoadingDialog loading;

    /**
     * Its getOrderId() goes to S14_PayResult on a successful result, so it must be set before that
     * result arrives.
     */
    PaymentOrder order;

    Dialog dialog;

    private int payResult = 0;// 0表示支付成功，1表示支付失败，2表示取消支付

    private final String fixedCode = "00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_selector_pay_details);

        this.setTitleBar("违法详情", R.color.titlebar_bg, R.color.btn_click_selector);

        this.showBackIcon(R.drawable.bg_white_button);

        this.initViews();

    }

    // 供银行卡确认监听器调用
    static void startPayOrder(S06_IllegalDetails details, String cardno) {
        details.payOrder(cardno);
    }

    private void payOrder(String cardno) {
        // Runs PaySubmitTask, built with this activity and the card number, through taskRunner
        // with 0 as the first argument; refreshStatus passes 1.
        this.taskRunner.startThread(0, new PaySubmitTask(this, cardno));
    }

    private void initViews() {
        handleButton = (TextView) this.findViewById(R.id.selector_handle_btn);
        // The key is spelled "violtion"; the extra must be present, since every view filled below
        // reads from violation.
        violation = (Violation) getIntent().getSerializableExtra("violtion");
        status = getIntent().getIntExtra("status", 0);

        // A non-zero status shows the button; if fine and surcharge both parse to 0 or less, e.g.
        // "0" and "0.00", the label becomes 处理, otherwise the layout text stays. Non-numeric
        // amounts throw NumberFormatException.
        if (status != 0) {
            // 有可能会显示处理
            handleButton.setVisibility(View.VISIBLE);

            // /如果没有罚款金额与滞纳金就是显示处理了！！！
            if (Double.parseDouble(violation.getFine()) <= 0
                    && Double.parseDouble(violation.getSurcharge()) <= 0)
                handleButton.setText("处理");
        }

        plateView = (TextView) this.findViewById(R.id.tv_illegal_plate);
        cityView = (TextView) this.findViewById(R.id.tv_illegal_city);
        timeView = (TextView) this.findViewById(R.id.tv_illegal_time);
        pointsView = (TextView) this.findViewById(R.id.tv_illegal_points);
        fineView = (TextView) this.findViewById(R.id.tv_illegal_fine);
        surchargeView = (TextView) this.findViewById(R.id.tv_illegal_surcharge);
        locationView = (TextView) this.findViewById(R.id.tv_illegal_location);
        actView = (TextView) this.findViewById(R.id.tv_illegal_act);
        codeView = (TextView) this.findViewById(R.id.tv_illegal_code);
        handleView = (TextView) this.findViewById(R.id.tv_illegal_handle);
        amountView = (TextView) this.findViewById(R.id.tv_illegal_amount);

        plateView.setText(violation.getPlate());
        cityView.setText(violation.getCity());
        timeView.setText(violation.getTime());
        // Points get 分 and money 元 appended to the raw strings; getAmount() is shown without a
        // suffix.
        pointsView.setText(violation.getPoints() + "分");
        fineView.setText(violation.getFine() + "元");
        surchargeView.setText(violation.getSurcharge() + "元");
        locationView.setText(violation.getLocation());
        actView.setText(violation.getAct());
        codeView.setText(violation.getCode());
        handleView.setText(violation.getHandle());
        amountView.setText(violation.getAmount());

        handleButton.setOnClickListener(new PayButtonClickListener(this));
    }

    /**
     * Each call dismisses any earlier dialog and builds a new one, so repeated clicks do not stack
     * dialogs.
     */
    final void showPayDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }

        View view = LayoutInflater.from(hostActivity).inflate(
                R.layout.dialog_pay, null);

        TextView pay_fine_view = (TextView) (view
                .findViewById(R.id.tv_pay_fine));
        TextView pay_surcharge_view = (TextView) (view
                .findViewById(R.id.tv_pay_surcharge));
        TextView pay_total_view = (TextView) (view
                .findViewById(R.id.tv_pay_total));
        RongDivisionEditText cardInput = (RongDivisionEditText) (view
                .findViewById(R.id.et_bankcard));

        double fine_amount = Double.parseDouble(violation.getFine());
        double surcharge_amount = Double.parseDouble(violation.getSurcharge());
        // Example: fine "200" and surcharge "50.5" give 250.5; the labels read 200.0元, 50.5元 and
        // 250.5元, because a double turned into text keeps its ".0".
        double total_amount = fine_amount + surcharge_amount;

        pay_fine_view.setText(fine_amount + "元");
        pay_surcharge_view.setText(surcharge_amount + "元");
        pay_total_view.setText(total_amount + "元");

        dialog = new Dialog(hostActivity, R.style.mydialog);
        dialog.setContentView(view);
        // Touches outside do not close the dialog, but the back key does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        View cancelView = view.findViewById(R.id.pay_cancel);
        cancelView.setOnClickListener(new DismissDialogClickListener(this));

        View confirmView = view.findViewById(R.id.pay_confirm);
        // The listener gets cardInput itself, not its text, since the number is typed after the
        // dialog opens.
        confirmView.setOnClickListener(new ConfirmCardNumberClickListener(this,
                cardInput));

        dialog.show();
    }

    final void refreshStatus() {
        this.taskRunner.startThread(1, new ZeroWarningQueryTask(this));
    }

    // /回调函数
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no result Intent there is nothing to read. requestCode and resultCode are not
        // checked, so any returned result with a "pay_result" extra reaches the parsing below.
        if (data == null) {
            return;
        }
        String str = "";
        Bundle bundle = data.getExtras();
        String pay_result = bundle.getString("pay_result");// 返回结果

        // Case is ignored, so "SUCCESS" counts as success.
        if (pay_result.equalsIgnoreCase("success")) {
            // 跳转到支付结果界面：S14
            str = "支付成功\n尊敬的用户，您的此笔违法已缴款成功，我们将快速为您完成消违操作，请耐心等待！";
            payResult = 0;
        } else if (pay_result.equalsIgnoreCase("fail")) {
            str = "支付失败！";
            payResult = 1;
        } else if (pay_result.equalsIgnoreCase("cancel")) {
            str = "您已经取消了支付";
            payResult = 2;
        }

        // 0 opens S14_PayResult with "orderid" and closes this screen; 1 and 2 show str in a
        // ConfirmDialog and stay here.
        switch (payResult) {
        case 0:
            Intent intent = new Intent(hostActivity, S14_PayResult.class);

            // / 将订单号码传给支付成功结果界面
            intent.putExtra("orderid", order.getOrderId());
            Log.d("TAG", "OrderId === " + order.getOrderId());
            this.startActivity(intent);
            this.finish();
            break;
        case 1:// 支付失败或取消支付
        case 2:
            new ConfirmDialog(hostActivity, str, null, false);
            break;
        default:
            break;
        }
    }
}
