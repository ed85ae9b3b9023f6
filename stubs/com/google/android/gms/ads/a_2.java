// Stand-in for the ads SDK's ad listener (obfuscated as a_2), an ad service that is not rebuilt here.
package com.google.android.gms.ads;

public abstract class a_2 {
    /** The ad has loaded. */
    public void a() {
    }

    /** The ad has closed. */
    public void c() {
    }
}
