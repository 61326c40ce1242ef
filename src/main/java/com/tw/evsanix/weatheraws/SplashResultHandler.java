package com.tw.evsanix.weatheraws;

import callbacks.ResultCallback;
import events.Event;
import maps.MapHost;

/**
 * 依 kind 分派結果的 callback：
 * - kind = 0：呼叫 SplashActivity.onPrimaryResult
 * - 其他：target 是 SplashActivity 時呼叫 SplashActivity.onSecondaryResult（MainActivity 的 kind 2 不分派）
 */
public final class SplashResultHandler implements ResultCallback, MapHost.Callback {
    public final int kind;
    public final Object target;   // 可能是 SplashActivity 或 MainActivity

    /** 給 SplashActivity 用。 */
    public SplashResultHandler(SplashActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    /** 給 MainActivity 用，kind 固定為 2。 */
    public SplashResultHandler(MainActivity activity) {
        this.kind = 2;
        this.target = activity;
    }

    @Override
    public void onResult(Object response) {
        // response must be an Event, or the cast throws ClassCastException. Every other kind goes
        // to onSecondaryResult when target is a SplashActivity; a MainActivity target has no handler.
        switch (kind) {
            case 0:
                SplashActivity.onPrimaryResult((SplashActivity) target, (Event) response);
                break;
            default:
                if (target instanceof SplashActivity) {
                    SplashActivity.onSecondaryResult((SplashActivity) target, (Event) response);
                }
                break;
        }
    }
}
