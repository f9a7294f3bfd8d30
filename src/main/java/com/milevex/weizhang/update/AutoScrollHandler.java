/*
 * Drives banner rotation: each message 1 advances the controller's pager by one page and queues
 * itself again five seconds later, so a single message keeps the loop going until the activity is
 * finishing.
 */
package com.milevex.weizhang.update;

import android.os.Handler;
import android.os.Message;

/**
 * BannerController.scrollHandler的Handler
 */
class AutoScrollHandler extends Handler {
    final BannerController controller;

    AutoScrollHandler(BannerController controller) {
        this.controller = controller;
    }

    public void dispatchMessage(Message message) {
        switch (message.what) {
            default:
                break;
            case 1:
                // The advance is skipped while a drag is in progress (autoScroll false) and when
                // there is only one page.
                if ((controller.autoScroll) && (controller.adapter.getPageCount() > 1)) {
                    int curItemIndex = controller.viewPager.getCurrentItem();
                    controller.viewPager.setCurrentItem(curItemIndex + 1);
                }
                if (!controller.activity.isFinishing()) {
                    controller.scrollHandler.sendEmptyMessageDelayed(1, 5000L);
                }
                break;
        }
        super.dispatchMessage(message);
    }
}
