/*
 * Tests the splash count and its way to the main screen. PublisherInterstitialAd here reports
 * loaded after loadAd and closes as soon as it is shown, so the main screen starts through the
 * ad's close callback. The second test swaps in an ad that was never loaded.
 */
package com.dalridex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalridex.alarms.funny.sms.R;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void countsFourSecondsThenOpensTheMainScreenThroughTheAd() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView count = (TextView) splash.findViewById(R.id.textViewSplash);
        assertEquals("( 1 / 4 )", count.getText().toString());
        assertEquals(splash.getString(R.string.lesson),
                ((TextView) splash.findViewById(R.id.LessonNumber)).getText().toString());
        assertEquals(splash.getString(R.string.VersionNumber) + " 15",
                ((TextView) splash.findViewById(R.id.VersionApplication)).getText().toString());

        Screens.idleFor(1000);
        assertEquals("( 2 / 4 )", count.getText().toString());
        Screens.idleFor(2000);
        // After three seconds the count is not done and nothing has started.
        assertNull(Screens.nextStarted());

        Screens.idleFor(1000);
        // The fourth second ends the count, the ad closes at once, and MainActivity must be the
        // screen started.
        Screens.startNext(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void opensTheMainScreenAtOnceWhenNoAdLoaded() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A fresh ad was never loaded, so isLoaded is false.
        splash.interstitialAd = new PublisherInterstitialAd(splash);
        splash.showAdOrContinue();
        Screens.startNext(MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}
