/*
 * Holds a SlideView and exposes it through a getter.
 */
package com.ellalio.library.slide;

import com.ellalio.library.view.animation.SlideView;

public class SlideHolder {
    private SlideView slideView;

    public SlideView getSlideView() {
        return slideView;
    }
}
