/*
 * Home screen with a slide-out menu. initViews sizes the banner area to the screen width, wires
 * each tile and menu entry to its own click listener, and starts a background load whose
 * HomeDataMutual callbacks fill in the banner and then a notice. openFunction routes feature tiles
 * and first offers car binding when no driving license is stored. Push broadcasts arrive through
 * onMessageReceived and go on to HomeMessageHandler, and onCreate fetches developer feedback
 * replies. Back closes the menu if it is open; otherwise a second press within two seconds exits
 * the app.
 */
package com.milevex.weizhang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellalio.library.methods.networking.OnMutual;
import com.ellalio.library.methods.util.ScreenUtils;
import com.milevex.weizhang.R;
import com.milevex.weizhang.update.BannerController;
import com.milevex.weizhang.update.UpdateChecker;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.module.own.O05_MyLicense;
import com.milevex.weizhang.module.own.O06_MyCar;
import com.milevex.weizhang.module.selectorpay.S04_CarOrLicense;
import com.milevex.weizhang.module.selectorpay.S07_LicenseSearch;
import com.milevex.weizhang.module.selectorpay.S13_IllegalSelf;
import com.milevex.weizhang.view.ConfirmDialog;
import com.milevex.weizhang.view.HotViewPager;
import com.milevex.weizhang.view.ToastUtil;
import com.milevex.weizhang.view.XCSlideMenu;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;

/**
 * 首页
 */
public class E03_HomeActivity extends BaseActivity {

    // 侧边栏主页
    XCSlideMenu slideMenu;

    // 头部广告栏
    BannerController bannerLoader;

    // 头部广告栏
    public HotViewPager bannerPager; // 广告页面容器
    /**
     * bannerPager, bannerTitle, loadingLayout and indicatorLayout are read by HomeDataMutual,
     * which passes them to BannerController.setup once the banners arrive.
     */
    public TextView bannerTitle; // 当前广告页面标题
    RelativeLayout loadingLayout; // 显示广告栏的占位符
    public LinearLayout indicatorLayout; // 广告栏图片指示器容器

    // 侧边栏
    private TextView userNameView; // 用户名字

    FeedbackAgent fb;
    SyncListener devReplyListener;

    private Handler handler;

    /**
     * Zero until the first back press, so that first press always shows the toast.
     */
    private long lastBackTime;

    // 初始化消息处理和反馈监听
    {
        // Runs before the constructor body, so both objects exist before onCreate uses
        // devReplyListener.
        handler = new HomeMessageHandler(this);
        devReplyListener = new DevReplyListener(this);
    }

    /**
     * One listener serves both load steps. HomeDataMutual reads taskRunner's start type to tell
     * the banner step from the system-info step.
     */
    OnMutual dataListener = new HomeDataMutual(this);
    /**
     * The codes are 0 for license search, 1 for car-or-license selection, 2 for my license, 3 for
     * my car and 4 for own violations; other values do nothing. While the stored driving license
     * is empty, every code shows the binding dialog instead.
     */
    void openFunction(int function) {
        if (AppPreferences.getInstance(hostActivity).getDrivingLicense()
                .equals("")) {
            new ConfirmDialog(hostActivity,
                    "您的账号还没有绑定车证", "去绑定",
                    new BindCarClickListener(this));
        } else {
            switch (function) {
                case 0:
                    startActivity(new Intent(hostActivity,S07_LicenseSearch.class));
                    break;
                case 1:
                    startActivity(new Intent(hostActivity,S04_CarOrLicense.class));
                    break;
                case 2:
                    startActivity(new Intent(hostActivity,O05_MyLicense.class));
                    break;
                case 3:
                    startActivity(new Intent(hostActivity,O06_MyCar.class));
                    break;
                case 4:
                    startActivity(new Intent(hostActivity,S13_IllegalSelf.class));
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 初始话所有组件，并为其添加监听
     */
    private void initViews() {

        UpdateChecker.check(hostActivity, false);

        userNameView = (TextView) findViewById(R.id.user_name);
        ImageButton btn_back = (ImageButton) findViewById(R.id.btn_back);
        slideMenu = (XCSlideMenu) findViewById(R.id.slide_menu);


        // 按 640×320 的宽高比例设置区域高度
        ScreenUtils utils = new ScreenUtils();
        int screen_width = utils.getScreenWidth(hostActivity);
        // Keeps a 640:320 ratio to the width. For a 1080-pixel-wide screen, 320.0 × (1080 / 640.0)
        // = 540. Integer division here would give 1080 / 640 = 1 and a height of 320.
        int layout_height = (int) (320.0 * (screen_width / 640.0));

        findViewById(R.id.layout_main).setLayoutParams(
                new LinearLayout.LayoutParams(screen_width, layout_height));

        // This also sets touchEnabled, so swipes reach the gesture detector built for this button.
        // The next two lines then replace the back arrow with the menu icon.
        showBackButton(new HomeMenuClickListener(this));
        btn_back.setVisibility(View.VISIBLE);
        btn_back.setImageResource(R.drawable.guide_slide_back_button_image);

        bannerLoader = new BannerController();

        bannerPager = (HotViewPager) findViewById(R.id.vp_banner);
        indicatorLayout = (LinearLayout) findViewById(R.id.ll_banner_image_indicator);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_banner_layout);
        bannerTitle = (TextView) findViewById(R.id.tv_banner_title);

        loadData();

        // 引导页
        if (AppPreferences.getInstance(hostActivity).getIndexGuide() == 0) {
            // Shown only while the stored guide index is 0.
            findViewById(R.id.layout_guide_cover).setVisibility(View.VISIBLE);
        }
        // 打开快速缴款
        findViewById(R.id.rl_act_quick_repair).setOnClickListener(
                new HomeFastPayClickListener(this));

        // 打开违章查询
        findViewById(R.id.ll_act_illegal_search).setOnClickListener(
                new HomeLicenseSearchClickListener(this));

        // 打开我要消分
        findViewById(R.id.ll_act_illegal_delete).setOnClickListener(
               new HomeIllegalSearchClickListener(this));

        // 打开代缴管理
        findViewById(R.id.rl_act_pay_instead).setOnClickListener(
                new HomeCarOrLicenseClickListener(this));

        // 登录点击
        findViewById(R.id.tv_act_home_login).setOnClickListener(
                new HomeLoginGateClickListener(this));

        // 打开我的驾驶证
        findViewById(R.id.ll_act_my_payment).setOnClickListener(
                new HomeMyLicenseClickListener(this));

        // 打开我的车辆
        findViewById(R.id.ll_act_my_car).setOnClickListener(
                new HomeMyCarClickListener(this));

        // 打开我的消息
        findViewById(R.id.ll_act_my_news).setOnClickListener(
                new HomeMyMessageClickListener(this));

        // 打开支付历史
        findViewById(R.id.ll_act_pay_history).setOnClickListener(
                new HomeHistoryPayClickListener(this));

        // 打开使用指南
        findViewById(R.id.ll_act_manual).setOnClickListener(
                new HomeGuideClickListener(this));

        // 打开设置
        findViewById(R.id.ll_act_setting).setOnClickListener(
               new HomeSetClickListener(this));

        // 打开我的违法
        findViewById(R.id.rl_act_home_about_mine).setOnClickListener(
                new HomeIllegalSelfClickListener(this));

        slideMenu.setMenuListener(new HomeBadgeVisibilityListener(this));

        findViewById(R.id.layout_home_top).setOnClickListener(
                new HomeCloseMenuClickListener(this));

        // 首次引导：点提示打开菜单
        findViewById(R.id.load_failed_tip).setOnClickListener(
                new HomeGuideTipClickListener(this));
    }

    /**
     * 下载数据
     */
    private void loadData() {
        // Start type 1 selects the banner request in HomeDataMutual, whose callbacks then start
        // type 2.
        taskRunner.startThread(1, dataListener);
    }

    /**
     * 推送消息交给消息处理
     */
    @Override
    protected void onMessageReceived(Context context, int message) {
        // The broadcast's code becomes the what field of an empty message, which
        // HomeMessageHandler handles on the handler's thread.
        handler.sendEmptyMessage(message);
    }

    /**
     * 再按一次退出程序
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        boolean result;

        // Only back-key down events are handled here. They are consumed with a result of false and
        // never reach super, while every other event, including the back key's up event, goes
        // through normal dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (slideMenu.isOpen) {
                slideMenu.closeMenu();
            } else {
                // For example, a press at t=10000 ms with lastBackTime 0 shows the toast and
                // stores 10000. A second press at 11500 is 1500 ms later, not over 2000, so the
                // app exits. A second press at 12500 would show the toast again.
                if ((System.currentTimeMillis() - lastBackTime) > 2000) {
                    ToastUtil.show(hostActivity, "再按一次退出程序");
                    lastBackTime = System.currentTimeMillis();
                } else {
                    appState.exitApp(hostActivity);
                }
            }
            result = false;
        } else {
            result = super.dispatchKeyEvent(event);
        }

        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wz_home);
        setTitleBar("车缴首页", Integer.valueOf(R.color.mcb_red),
                Integer.valueOf(R.color.title_color_white));
        initViews();
        fb = new FeedbackAgent(hostActivity);
        // The sync results arrive in DevReplyListener, which offers to open the feedback screen
        // when replies exist.
        fb.getDefaultConversation().sync(devReplyListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so a login or logout made in another screen shows on return.
        // An empty stored username shows the login label instead.
        if(AppPreferences.getInstance(hostActivity).getUsername().equals("")) {
            userNameView.setText("登录");
        }else{
            userNameView.setText(AppPreferences.getInstance(hostActivity).getUsername());
        }
    }
}
