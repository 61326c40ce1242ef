/*
 * Stand-in for the Mobile Ads banner view (an ad service, not rebuilt here). Loading shows a plain
 * grey placeholder of the size asked, with no network; manager.delegate is the loaded banner's delegate.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.AdViewManager;
import com.google.android.gms.internal.ads.BannerDelegate;

public class AdView extends FrameLayout {
    public final AdViewManager manager = new AdViewManager();
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        float density = getResources().getDisplayMetrics().density;
        View placeholder = new View(getContext());
        placeholder.setBackgroundColor(Color.LTGRAY);
        addView(placeholder, new LayoutParams(Math.round(adSize.width * density), Math.round(adSize.height * density)));
        manager.delegate = new BannerDelegate(placeholder);
    }
}
