/*
 * Stand-in for the Mobile Ads banner view (an ad service, not rebuilt here). Loading shows a plain
 * grey placeholder of the size asked, with no network; h.i is the loaded banner's delegate.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.f0_2;

public class AdView extends FrameLayout {
    public final f0_2 h = new f0_2();
    private String adUnitId;
    private x1.e_2 adSize;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(x1.e_2 adSize) {
        this.adSize = adSize;
    }

    /** Loads the banner. */
    public void a(x1.d_2 request) {
        float density = getResources().getDisplayMetrics().density;
        View placeholder = new View(getContext());
        placeholder.setBackgroundColor(Color.LTGRAY);
        addView(placeholder, new LayoutParams(Math.round(adSize.width * density), Math.round(adSize.height * density)));
        h.i = new a3.dm(placeholder);
    }
}
