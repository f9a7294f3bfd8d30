/*
 * Handles the confirm button of the bind-success dialog: it returns RESULT_OK to the caller, asks
 * for the car data to be loaded again, then closes the binding screen.
 */
package com.milevex.weizhang.module.selectorpay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.update.RequestLauncher;

//绑定成功确认监听
class BindSuccessClickListener implements View.OnClickListener {

    final BindCarTask task;

    BindSuccessClickListener(BindCarTask bindCarTask) {
        task=bindCarTask;
    }

    public void onClick(View v) {
        // RESULT_OK tells the caller the binding succeeded before this screen closes.
        task.activity.setResult(Activity.RESULT_OK, new Intent());
        // This runs before finish so the reload is started while the host activity is still in
        // use.
        RequestLauncher.loadCarData(task.activity.hostActivity);
        task.activity.finish();
    }
}
