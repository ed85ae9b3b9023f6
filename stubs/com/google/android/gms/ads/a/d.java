// Stand-in for the ads SDK's interstitial request (obfuscated as d), an ad service that is not
// rebuilt here.
package com.google.android.gms.ads.a;

public class d {

    public static class a {
        /** Builds the request. */
        public d a() {
            return new d();
        }
    }
}
