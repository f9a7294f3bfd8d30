package com.milevex.weizhang.module.selectorpay;

import android.content.Intent;
import android.view.View;

/**
 * Shown only to a user with a bound licence: opens the query of that licence's own violations.
 */
class QuickQueryClickListener implements View.OnClickListener {
    final S03_IllegalSeach owner;

    QuickQueryClickListener(S03_IllegalSeach owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // hostActivity only supplies the Intent's context; startActivity is called on the owner.
        owner.startActivity(new Intent(owner.hostActivity, S13_IllegalSelf.class));
    }
}
