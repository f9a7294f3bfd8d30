/*
 * Scroll listener for the S03_IllegalSeach wheel with empty start and finish callbacks. The chosen
 * value is read only when WheelConfirmClickListener runs.
 */
package com.milevex.weizhang.module.selectorpay;

import com.ellalio.library.view.wheelview.OnWheelScrollListener;
import com.ellalio.library.view.wheelview.WheelView;

class WheelScrollListener implements OnWheelScrollListener {
    final S03_IllegalSeach owner;

    WheelScrollListener(S03_IllegalSeach owner) {
        this.owner = owner;
    }

    public void onScrollingStarted(WheelView wheel) {
    }

    public void onScrollingFinished(WheelView wheel) {
    }
}
