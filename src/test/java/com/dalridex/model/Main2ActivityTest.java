/*
 * Tests the second screen as the user reaches it. @Before goes through the splash to the main
 * screen, picks the download-others menu item and starts the activity that item asked for, which
 * must be Main2Activity. The tests then check its list, the store and share intents its rows and
 * menu start, and what a tap does when no store app can take the intent.
 */
package com.dalridex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dalridex.alarms.funny.sms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    private Main2Activity other;

    @Before
    public void openFromTheMainMenu() {
        shadowOf(Screens.main().get()).clickMenuItem(R.id.action_download_others);
        other = Screens.startNext(Main2Activity.class).get();
    }

    @Test
    public void listsTheOtherAppsAndOpensTheirStorePages() {
        assertEquals(other.getString(R.string.menu2), other.getTitle().toString());
        assertEquals(View.VISIBLE, other.findViewById(R.id.linearLayout4forADS).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.row11).getVisibility());
        ListView list = (ListView) other.findViewById(R.id.list66);
        assertEquals(11, list.getAdapter().getCount());

        // performItemClick goes through the list's item-click listener with a 0-based position, so
        // 1 is the second of the 11 rows.
        shadowOf(list).performItemClick(1);
        Intent store = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.dalridex.alarms.old3310", store.getDataString());

        // With no store app a tap does nothing.
        shadowOf(other.getApplication()).checkActivities(true);
        // With checkActivities(true), Robolectric's startActivity throws ActivityNotFoundException
        // for an intent nothing resolves, so this tap passes only if the app keeps that from
        // escaping and starts nothing.
        shadowOf(list).performItemClick(10);
        assertNull(Screens.nextStarted());
    }

    @Test
    public void menuSharesRatesAndGoesBackToTheMainScreen() {
        shadowOf(other).clickMenuItem(R.id.action_share_appli);
        // Sharing goes through a chooser, so the send intent itself sits in the chooser's
        // EXTRA_INTENT.
        Intent share = Screens.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.dalridex.alarms.funny.sms",
                share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(other.getApplication()).checkActivities(true);
        shadowOf(other).clickMenuItem(R.id.action_rate);
        assertEquals("Google Play are not installed", ShadowToast.getTextOfLatestToast());

        shadowOf(other).clickMenuItem(R.id.action_exit);
        // Exit must have started MainActivity; startNext fails otherwise.
        Screens.startNext(MainActivity.class);
        assertTrue(other.isFinishing());
    }
}
