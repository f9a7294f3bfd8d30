package com.milevex.weizhang.module.selectorpay;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.activity.E03_HomeActivity;
import com.milevex.weizhang.update.RequestLauncher;

//返回首页点击监听器
class ReturnHomeClickListener implements View.OnClickListener {

    final ZeroWarningQueryTask task;

    ReturnHomeClickListener(ZeroWarningQueryTask zeroWarningQueryTask)
    {
        task=zeroWarningQueryTask;
    }

    public void onClick(View v) {
        // Starts the home screen, reloads the user data, then finishes this screen, in that order.
        task.activity.startActivity(new Intent(task.activity.hostActivity, E03_HomeActivity.class));
        RequestLauncher.loadUserData(task.activity.hostActivity);
        task.activity.finish();
    }
}
