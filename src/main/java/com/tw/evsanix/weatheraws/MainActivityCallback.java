/*
 * Holds a MainActivity reference to serve as a MapHost.Handler and adds no behaviour beyond
 * storing it.
 */
package com.tw.evsanix.weatheraws;

import maps.MapHost;

/**
 * 對 MainActivity 的 callback 封裝。
 */
public final class MainActivityCallback implements MapHost.Handler {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }
}
