/*
 * Opens the bind-car screen from the banner's activity with request code 0, so the result comes
 * back to that activity's onActivityResult.
 */
package com.milevex.weizhang.update;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.module.selectorpay.S08_BindCar;

class BindCarClickListener implements View.OnClickListener {
    final BannerItemClickListener parent;

    BindCarClickListener(BannerItemClickListener bannerItemClickListener) {
        this.parent = bannerItemClickListener;
    }

    public void onClick(View view) {
        this.parent.banner.activity.startActivityForResult(new Intent(this.parent.banner.activity, S08_BindCar.class), 0);
    }
}
