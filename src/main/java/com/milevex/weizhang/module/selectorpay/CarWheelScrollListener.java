/*
 * Scroll listener for a wheel view on S08_BindCar, in which both the start and finish callbacks
 * are empty, so scrolling has no side effect.
 */
package com.milevex.weizhang.module.selectorpay;

import com.ellalio.library.view.wheelview.OnWheelScrollListener;
import com.ellalio.library.view.wheelview.WheelView;

//车轮滚轮监听
class CarWheelScrollListener implements OnWheelScrollListener {
    final S08_BindCar activity;

    CarWheelScrollListener(S08_BindCar bindCar) {
        activity=bindCar;
    }


    public void onScrollingFinished(WheelView wheelView) {

    }

    public void onScrollingStarted(WheelView wheelView) {

    }
}
