/* Stand-in for the Mobile Ads adapter creator (see MobileAdsSettingManager); it holds nothing. */
package com.google.android.gms.internal.ads;

public final class AdapterCreator {
}
