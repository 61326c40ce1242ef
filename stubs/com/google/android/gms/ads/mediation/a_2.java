/* Stand-in for the Mobile Ads mediation configuration base (see e_2): it keeps what it is given. */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * Keeps the ten constructor arguments, unchanged, in public final fields.
 */
public class a_2 {
    public final Context context;
    public final String text;
    public final Bundle bundle;
    public final Bundle extraBundle;
    public final boolean enabled;
    public final Location location;
    public final int firstValue;
    public final int secondValue;
    public final String firstLabel;
    public final String secondLabel;

    public a_2(Context context, String text, Bundle bundle, Bundle extraBundle, boolean enabled, Location location, int firstValue, int secondValue, String firstLabel, String secondLabel) {
        this.context = context;
        this.text = text;
        this.bundle = bundle;
        this.extraBundle = extraBundle;
        this.enabled = enabled;
        this.location = location;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
