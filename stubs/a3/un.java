/* Stand-in for the Mobile Ads start listener (see g0_2): it finishes the start. */
package a3;

import com.google.android.gms.internal.ads.g0_2;

public final class un {
    private final g0_2 settings;

    public un(g0_2 settings) {
        this.settings = settings;
    }

    /** Marks the start done and calls each waiting listener back on the main thread. */
    public void a() {
        synchronized (settings.b) {
            settings.d_4 = false;
            settings.e = true;
            settings.g = new bd0(settings);
            for (b2.c_2 listener : settings.a) {
                h30.b.post(new e2.n_2(settings, listener));
            }
            settings.a.clear();
        }
    }
}
