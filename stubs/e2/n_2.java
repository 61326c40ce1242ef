/* Stand-in for the Mobile Ads task that gives a listener the init status (see g0_2). */
package e2;

import com.google.android.gms.internal.ads.g0_2;

public final class n_2 implements Runnable {
    private final g0_2 settings;
    private final b2.c_2 listener;

    public n_2(g0_2 settings, b2.c_2 listener) {
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(settings.g);
    }
}
