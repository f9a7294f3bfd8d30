/*
 * Form for binding a car: province and plate type are picked from a popup WheelView, the plate
 * number field gets an UpperCaseWatcher, and the submit button goes to BindCarSubmitClick with
 * callback already built as a BindCarTask. provinceIndex and plateTypeIndex hold the current
 * choices and seed both the labels and the wheel, while wheelType chooses which list
 * showWheelPicker shows. Listener classes reach the private picker through the static openPicker.
 */
package com.milevex.weizhang.module.selectorpay;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ellalio.library.methods.networking.OnMutual;
import com.ellalio.library.view.wheelview.OnWheelScrollListener;
import com.ellalio.library.view.wheelview.WheelView;
import com.ellalio.library.view.wheelview.adapter.StringWheelAdapter;
import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;
import com.milevex.weizhang.data.AppConstants;
import com.milevex.weizhang.update.LoadingDialog;

/**
 * 绑定车辆界面
 */
public class S08_BindCar extends BaseActivity {

    /**
     * showWheelPicker dismisses a popup that is still showing before replacing this field, so only
     * one picker is on screen.
     */
    PopupWindow popup;

    WheelView wheel;

    EditText numberEdit, engineEdit, licenseEdit, ownerNameEdit;

    TextView provinceView, plateTypeView;

    RadioButton ownLicenseRadio, otherLicenseRadio;

    /**
     * The defaults select index 17 of AppConstants.provinceNames and index 1 of vehicleTypes; both
     * arrays must be long enough or initViews throws ArrayIndexOutOfBoundsException. Any wheelType
     * other than 0 or 1 falls back to the province list.
     */
    int provinceIndex = 17, plateTypeIndex = 1, wheelType = 0;

    // 0表示选择省，1表示选择车牌类型

    String licenseOwnerText = "";

    /**
     * This one listener object is added to each new wheel the picker builds.
     */
    OnWheelScrollListener scrollListener = new CarWheelScrollListener(this);

    OnMutual callback = new BindCarTask(this);

    LoadingDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_selector_bindcar);

        this.setTitleBar("绑定车证", R.color.titlebar_bg, R.color.btn_click_selector);

        this.showBackIcon(R.drawable.bg_white_button);

        this.initViews();
    }

    // 供点击监听器调用
    static void openPicker(S08_BindCar car, String title) {
        car.showWheelPicker(title);
    }

    /**
     * Builds a new popup, wheel and adapter on every call; only scrollListener and the saved
     * indexes carry over from earlier popups.
     */
    private void showWheelPicker(String title) {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }

        LayoutInflater inflater = this.getLayoutInflater();

        ViewGroup group = (ViewGroup) inflater.inflate(R.layout.popup_picker,
                null);

        popup = new PopupWindow(group, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        wheel = (WheelView) group.findViewById(R.id.picker_wheel);

        wheel.setVisibleItems(7);

        // wheelType must be set before the call, since it picks both the list and the starting
        // row; e.g. 0 shows provinceNames starting at provinceIndex, 17 by default.
        switch (wheelType) {
        case 0:
            StringWheelAdapter provinceAdapter = new StringWheelAdapter(this,
                    AppConstants.provinceNames);

            provinceAdapter.setLabel("");
            provinceAdapter.setTextColor(this.getResources().getColor(
                    R.color.titlebar_bg));
            wheel.setViewAdapter(provinceAdapter);
            wheel.setCurrentItem(this.provinceIndex);
            break;
        case 1:
            StringWheelAdapter typeAdapter = new StringWheelAdapter(this,
                    AppConstants.vehicleTypes);

            typeAdapter.setLabel("");
            typeAdapter.setTextColor(this.getResources().getColor(
                    R.color.titlebar_bg));
            wheel.setViewAdapter(typeAdapter);
            wheel.setCurrentItem(this.plateTypeIndex);
            break;
        default:
            provinceAdapter = new StringWheelAdapter(this,
                    AppConstants.provinceNames);

            provinceAdapter.setLabel("");
            provinceAdapter.setTextColor(this.getResources().getColor(
                    R.color.titlebar_bg));
            wheel.setViewAdapter(provinceAdapter);
            wheel.setCurrentItem(this.provinceIndex);
            break;
        }

        // Cyclic mode lets the wheel wrap from the last entry back to the first.
        wheel.setCyclic(true);
        wheel.addScrollingListener(scrollListener);

        group.findViewById(R.id.picker_cancel).setOnClickListener(
                new DismissClick(this));
        group.findViewById(R.id.picker_confirm).setOnClickListener(
                new PickerConfirmClick(this));

        // On older Android a PopupWindow only closes on an outside touch or the back key when it
        // has a background, hence the empty BitmapDrawable.
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popup.showAsDropDown(findViewById(R.id.layout_root));
        popup.update();

        popup.setOnDismissListener(new BindCarDismissListener(this));
    }

    private void initViews() {
        ownLicenseRadio = (RadioButton) this.findViewById(R.id.radio_car);
        otherLicenseRadio = (RadioButton) this.findViewById(R.id.radio_license);
        // The default type text is taken from ownLicenseRadio, which matches it being checked below.
        licenseOwnerText = ownLicenseRadio.getText().toString();

        numberEdit = (EditText) this.findViewById(R.id.et_plate_number);
        engineEdit = (EditText) this.findViewById(R.id.et_vin);
        licenseEdit = (EditText) this.findViewById(R.id.et_engine);
        ownerNameEdit = (EditText) this.findViewById(R.id.et_code);

        provinceView = (TextView) this.findViewById(R.id.tv_select_province);
        plateTypeView = (TextView) this.findViewById(R.id.tv_select_letter);

        // The labels start from the same indexes the wheel opens at, so text and picker agree
        // before any scroll.
        provinceView.setText(AppConstants.provinceNames[provinceIndex]);
        plateTypeView.setText(AppConstants.vehicleTypes[plateTypeIndex]);

        ownLicenseRadio.setChecked(true);

        this.findViewById(R.id.btn_submit_bind).setOnClickListener(
                new BindCarSubmitClick(this));

        provinceView.setOnClickListener(new PlateRegionClick(this));
        plateTypeView.setOnClickListener(new PlateTypeClick(this));
        numberEdit.addTextChangedListener(new UpperCaseWatcher(this));

        RadioGroup typeGroup = (RadioGroup) this
                .findViewById(R.id.group_bind_type);

        typeGroup.setOnCheckedChangeListener(new PlateTypeChangeListener(this));
    }
}
