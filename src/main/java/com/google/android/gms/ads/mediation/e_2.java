/*
 * Adds a constructor with a trailing MediationExtras options argument. The ten arguments before it
 * are passed to the superclass constructor unchanged and in the same order.
 */
package com.google.android.gms.ads.mediation;

import ads.MediationExtras;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class e_2 extends a_2 {
    public e_2(Context context, String text, Bundle bundle, Bundle extraBundle, boolean enabled, Location location, int firstValue, int secondValue, String firstLabel, String secondLabel, MediationExtras options) {
        super(context, text, bundle, extraBundle, enabled, location, firstValue, secondValue, firstLabel, secondLabel);
    }
}
