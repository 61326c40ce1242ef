package com.tw.evsanix.weatheraws;

import android.view.View;

/**
 * 依 kind 將點擊轉給 MainActivity 或 SplashActivity 的處理方法：
 * - kind = 0：MainActivity.onLocationClick
 * - kind = 1：MainActivity.onRefreshClick
 * - 其他：SplashActivity.onSplashClick
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;     // 0 = location, 1 = refresh, 2 = splash click
    public final Object target; // MainActivity 或 SplashActivity

    // 給 MainActivity 用
    public ClickDispatcher(MainActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    // 給 SplashActivity 用，kind 固定為 2
    public ClickDispatcher(SplashActivity activity) {
        this.kind = 2;
        this.target = activity;
    }

    @Override
    public void onClick(View view) {
        // kind and target must agree. Kinds 0 and 1 cast target to MainActivity, and every other
        // value casts it to SplashActivity. A mismatch throws ClassCastException when the view is
        // clicked.
        switch (kind) {
            case 0:
                MainActivity.onLocationClick((MainActivity) target, view);
                break;

            case 1:
                MainActivity.onRefreshClick((MainActivity) target, view);
                break;

            case 2:
            default:
                SplashActivity.onSplashClick((SplashActivity) target, view);
                break;
        }
    }
}
