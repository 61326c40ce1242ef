/* Stand-in for two Mobile Ads holders (see MobileAdsSettingManager): the client singleton j and the init status. */
package a3;

import android.content.Context;

import com.google.android.gms.internal.ads.MobileAdsSettingManager;

public final class bd0 {
    public static bd0 j;
    public final int kind;
    public final MobileAdsSettingManager settings;
    private Context context;
    private String appId;

    public bd0(int kind) {
        this.kind = kind;
        this.settings = null;
    }

    /** The init status of these settings. */
    public bd0(MobileAdsSettingManager settings) {
        this.kind = 0;
        this.settings = settings;
    }

    public void l(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }
}
