/* Stand-in for the Mobile Ads init-complete listener (see MobileAdsSettingManager). */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(a3.bd0 status);
}
