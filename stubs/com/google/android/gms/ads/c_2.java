// Stand-in for the ads SDK's banner request (obfuscated as c_2), an ad service that is not rebuilt
// here.
package com.google.android.gms.ads;

public class c_2 {
    /** The emulator as test device. */
    public static final String a_4 = "emulator";

    public static class a {
        /** Adds a test device. */
        public a b(String deviceId) {
            return this;
        }

        /** Builds the request. */
        public c_2 a() {
            return new c_2();
        }
    }
}
