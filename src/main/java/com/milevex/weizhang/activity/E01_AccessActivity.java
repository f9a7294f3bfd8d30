/*
 * Splash screen. It initialises JPushInterface, sets the push alias to the stored username, and
 * fades the access view in from 30% to full opacity over one second, with SplashAnimationListener
 * attached to respond to the animation.
 */
package com.milevex.weizhang.activity;

import android.os.Bundle;
import android.view.animation.AlphaAnimation;

import cn.jpush.android.api.JPushInterface;

import com.milevex.weizhang.R;
import com.milevex.weizhang.data.AppPreferences;

/**
 * app启动画面
 */
public class E01_AccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wz_access);

        /**
         * 极光推送初始化
         */
        JPushInterface.init(hostActivity);
        // The alias is the username read from AppPreferences, and TagAliasLogCallback receives the
        // result of the call.
        JPushInterface.setAlias(hostActivity, AppPreferences.getInstance(hostActivity).getUsername(), new TagAliasLogCallback(this));

        // 获得透明度动画，并初始化属性值
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
        // 设置动画播放时间，单位：ms
        animation.setDuration(1000);
        this.findViewById(R.id.access).startAnimation(animation); // 指定某个view，播放动画

        // 设置播放动画的监听
        animation.setAnimationListener(new SplashAnimationListener(this));
    }

}
