/*
 * Builds an e_2 from eleven arguments and checks that its first ten come back through ten public
 * fields in the same order, compared as one list; the MediationExtras argument is not read back.
 */
package com.google.android.gms.ads.mediation;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ads.MediationExtras;

@RunWith(RobolectricTestRunner.class)
public class MediationConfigurationTest {
    @Test
    public void keepsTheTenValuesInOrder() {
        Context context = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        Bundle extras = new Bundle();
        Location location = new Location("gps");
        // Each slot gets a distinct value, so two swapped fields would fail the list comparison.
        e_2 c = new e_2(context, "text", bundle, extras, true, location, 3, 4, "first", "second", new MediationExtras());
        assertEquals(List.of(context, "text", bundle, extras, true, location, 3, 4, "first", "second"),
                List.of(c.context, c.text, c.bundle, c.extraBundle, c.enabled, c.location, c.firstValue, c.secondValue, c.firstLabel, c.secondLabel));
    }
}
