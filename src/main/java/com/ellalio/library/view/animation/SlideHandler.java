/*
 * Runs on the thread whose Looper it was created with, and scrolls the SlideView to the x position
 * carried in each message's what.
 */
package com.ellalio.library.view.animation;

import android.os.Handler;
import android.os.Message;

class SlideHandler extends Handler {

    final SlideView slideView;
    
    SlideHandler(SlideView slideView) {
    	this.slideView = slideView;
    }

    @Override
    public void handleMessage(Message msg) {
        slideView.animateScrollTo(msg.what, 0);
    }
}
