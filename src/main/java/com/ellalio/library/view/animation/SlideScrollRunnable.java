/*
 * Background task that steps the SlideView through scrollPositions by messaging its handler. After
 * each message it sleeps |target - scrollX| * 3 ms, the duration animateScrollTo gives that
 * distance. An interrupt only cuts one wait short.
 */
package com.ellalio.library.view.animation;

class SlideScrollRunnable implements Runnable {
    
    final SlideView slideView;
    
    SlideScrollRunnable(SlideView slideView) {
        this.slideView = slideView;
    }
    
    @Override
    public void run() {
        for (int i = 0; i < slideView.scrollPositions.length; i++) {
            slideView.handler.sendEmptyMessage(slideView.scrollPositions[i]);
            try {
                int nowX = slideView.getScrollX();
                Thread.sleep(Math.abs(slideView.scrollPositions[i] - nowX) * 3);
            } catch (InterruptedException e) {
            }
        }
    }
}
