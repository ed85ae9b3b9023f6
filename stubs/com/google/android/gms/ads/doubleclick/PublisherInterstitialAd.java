// Stand-in for the ads SDK's interstitial, an ad service that is not rebuilt here: it serves no ad.
// A load marks it loaded; showing it closes it at once through the listener's onAdClosed().
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {
    private boolean loaded;
    private AdListener listener;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Never calls onAdLoaded, which the SDK's interstitial calls when a load succeeds.
     */
    public void loadAd(PublisherAdRequest request) {
        loaded = true;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
