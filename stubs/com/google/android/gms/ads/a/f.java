// Stand-in for the ads SDK's interstitial (obfuscated as f), an ad service that is not rebuilt here:
// it serves no ad. A load marks it loaded; showing it closes it at once through the listener's c().
package com.google.android.gms.ads.a;

import android.content.Context;
import com.google.android.gms.ads.a_2;

public class f {
    private boolean loaded;
    private a_2 listener;

    public f(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Loads an ad. */
    public void a(d request) {
        loaded = true;
    }

    /** Sets the listener. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad has loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the ad, which closes at once. */
    public void b() {
        if (listener != null) {
            listener.c();
        }
    }
}
