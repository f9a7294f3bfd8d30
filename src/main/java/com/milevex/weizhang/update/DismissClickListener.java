/*
 * Does nothing when clicked; the UpdateTask reference it stores is never read.
 */
package com.milevex.weizhang.update;

import android.view.View;

/**
 * 已是最新版本提示框点击确定
 */
class DismissClickListener implements View.OnClickListener {

    final UpdateTask parent;

    DismissClickListener(UpdateTask updateTask) {
        this.parent = updateTask;
    }

    public void onClick(View view) {
    }
}
