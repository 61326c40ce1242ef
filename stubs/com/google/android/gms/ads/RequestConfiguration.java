/* Stand-in for the Mobile Ads RequestConfiguration (see MobileAdsSettingManager). */
package com.google.android.gms.ads;

import java.util.List;

/**
 * Public fields, unlike the SDK class's getters and Builder.
 */
public final class RequestConfiguration {
    public final int childDirectedTag;
    public final int underAgeTag;
    public final String maxContentRating;
    public final List<String> testDeviceIds;

    public RequestConfiguration(int childDirectedTag, int underAgeTag, String maxContentRating, List<String> testDeviceIds) {
        this.childDirectedTag = childDirectedTag;
        this.underAgeTag = underAgeTag;
        this.maxContentRating = maxContentRating;
        this.testDeviceIds = testDeviceIds;
    }
}
