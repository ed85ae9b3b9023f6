/*
 * Tests the main screen's ringtone player and menu. @Before reaches the screen through the splash
 * and hooks ShadowMediaPlayer so that every player the app creates reports a fixed duration and is
 * kept in player; @After removes any ringtone file a test installed. Playback is checked through
 * the player's data source and state, and the seek bar and play icon through their views. Ringtone
 * installs are checked through the written file, the content resolver's recorded inserts and
 * deletes, and the default ringtone setting.
 */
package com.dalridex.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalridex.alarms.funny.sms.R;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PACKAGE = "com.dalridex.alarms.funny.sms";
    private static final File RINGTONES = new File("/sdcard/media/audio/ringtones");

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private MediaPlayer player;

    @Before
    public void startMainScreen() {
        // The host's media: every ringtone lasts 90,400 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(90400, 0));
        // Keeps the newest MediaPlayer the app created, so after the screen is recreated player
        // names the new one; the recreate test saves the old one first.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
        controller = Screens.main();
        main = controller.get();
    }

    @After
    public void removeInstalledRingtones() {
        // listFiles gives null when the folder does not exist, which the loop condition allows
        // for.
        File[] installed = RINGTONES.listFiles();
        for (int i = 0; installed != null && i < installed.length; i++) {
            installed[i].delete();
        }
    }

    /**
     * Ringtones are numbered from 1 in the raw resource names while list rows count from 0, so row
     * 2 plays ring3. The check compares the data source built from that resource URI with the one
     * the player was given.
     */
    private void assertPlaying(int ringtone) {
        Uri uri = Uri.parse("android.resource://" + PACKAGE + "/raw/ring" + ringtone);
        assertTrue(DataSource.toDataSource(main, uri).equals(shadowOf(player).getDataSource()));
        assertTrue(player.isPlaying());
    }

    /**
     * getCreatedFromResId names the drawable resource the button's icon was loaded from, which
     * tells playicon from stopicon.
     */
    private int playButtonIcon() {
        ImageButton button = (ImageButton) main.findViewById(R.id.imageButton1);
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private void tapRow(int position) {
        ListView list = (ListView) main.findViewById(R.id.list_of_ringtones);
        shadowOf(list).performItemClick(position);
    }

    @Test
    public void tappingARowPlaysItsRingtoneAndTheSeekBarFollows() {
        assertEquals(7, ((ListView) main.findViewById(R.id.list_of_ringtones)).getAdapter().getCount());
        tapRow(2);
        assertPlaying(3);
        assertEquals(R.drawable.stopicon, playButtonIcon());

        // The looper clock drives the seek-bar updates: at 45,900 ms of 90,400 ms the bar counts
        // whole seconds, 45 of 90, which is 50 percent.
        Screens.idleFor(45900);
        assertEquals(50, ((SeekBar) main.findViewById(R.id.seekBar1)).getProgress());
    }

    @Test
    public void playButtonPlaysTheSelectedRingtoneAndStopsIt() {
        ImageButton play = (ImageButton) main.findViewById(R.id.imageButton1);
        // With no row tapped, the first row, ring1, is the one played.
        play.performClick();
        assertPlaying(1);
        assertEquals(R.drawable.stopicon, playButtonIcon());
        play.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.playicon, playButtonIcon());

        // Tapping row 3 plays ring4 and the next click stops it, so the third click must replay
        // the tapped row rather than the first.
        tapRow(3);
        play.performClick();
        play.performClick();
        assertPlaying(4);
    }

    @Test
    public void lettingGoOfTheSeekBarSeeksToThatPercentInWholeSeconds() {
        main.findViewById(R.id.imageButton1).performClick();
        SeekBar seekBar = (SeekBar) main.findViewById(R.id.seekBar1);
        // setProgress alone reaches no touch callback, so the release is sent by calling
        // onStopTrackingTouch directly.
        seekBar.setProgress(50);
        main.onStopTrackingTouch(seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        // 50 percent of 90 whole seconds is 45 s, 45,000 ms, not half of 90,400 ms; the idle above
        // lets anything the app posted run first.
        assertEquals(45000, player.getCurrentPosition());
    }

    @Test
    public void setsTheSelectedRingtoneAsThePhonesRingtone() throws Exception {
        shadowOf(main.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // Row 1 is the ring2 resource, which the app installs as Chime.mp3 by Chime Choir.
        tapRow(1);
        main.findViewById(R.id.imageButton2).performClick();

        File file = new File(RINGTONES, "Chime.mp3");
        try (InputStream raw = main.getResources().openRawResource(R.raw.ring2)) {
            assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
        // Index 1 is the second insert the resolver recorded, and it carries the ringtone's media
        // row.
        ContentValues row = shadowOf(main.getContentResolver()).getInsertStatements().get(1).getContentValues();
        assertEquals(file.getAbsolutePath(), row.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("Chime", row.getAsString(MediaStore.MediaColumns.TITLE));
        assertEquals("Chime Choir", row.getAsString(MediaStore.Audio.Media.ARTIST));
        assertTrue(row.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        assertFalse(row.getAsBoolean(MediaStore.Audio.Media.IS_MUSIC));
        assertEquals(1, shadowOf(main.getContentResolver()).getDeleteStatements().size());
        // getActualDefaultRingtoneUri reads the phone's default ringtone setting, which the
        // install must have pointed at this media URI.
        assertEquals(Uri.parse("content://media/internal/audio/media/2"),
                RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE));
        assertEquals(main.getString(R.string.message2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutTheWriteSettingsGrantAsksForItFirst() {
        AppOpsManager appOps = (AppOpsManager) main.getSystemService(Context.APP_OPS_SERVICE);
        // Marks the app's write-settings app-op as errored; storage is not granted either in this
        // test.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), PACKAGE,
                AppOpsManager.MODE_ERRORED);
        main.findViewById(R.id.imageButton2).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // AppCompat's dialog keeps its title in its own alertTitle view and the message in
        // android.R.id.message.
        assertEquals(main.getString(R.string.message1), ((TextView) dialog.findViewById(
                android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(main.getString(R.string.advice1),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog passes a button click on through a handler message, so the looper must idle
        // before the click's intents exist.
        shadowOf(Looper.getMainLooper()).idle();

        // nextStarted takes the latest intent first, so the permission request was started after
        // the settings screen.
        Intent request = Screens.nextStarted();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        assertArrayEquals(new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"},
                request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        Intent settings = Screens.nextStarted();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + PACKAGE, settings.getDataString());
        assertTrue(shadowOf(main.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void withoutTheStorageGrantAsksForItAndInstallsNothing() {
        // Without grantPermissions the storage permission stays denied, so the tap must request it
        // from the activity.
        main.findViewById(R.id.imageButton2).performClick();
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE",
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(new File(RINGTONES, "Bell.mp3").exists());
    }

    @Test
    public void menuRatesSharesAndOpensTheOtherApps() {
        shadowOf(main).clickMenuItem(R.id.action_rate);
        Intent rate = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + PACKAGE, rate.getDataString());

        shadowOf(main).clickMenuItem(R.id.action_share_appli);
        // EXTRA_INTENT of the chooser holds the send intent.
        Intent share = Screens.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE,
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(main.getString(R.string.message3) + "(" + main.getString(R.string.BigTitle) + ")",
                share.getStringExtra(Intent.EXTRA_SUBJECT));

        shadowOf(main).clickMenuItem(R.id.action_download_others);
        Screens.startNext(Main2Activity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateSaysSoWhenNoStoreIsInstalled() {
        // With checkActivities(true), startActivity throws ActivityNotFoundException for intents
        // nothing resolves, and the host has no store app, so the app must show its toast instead.
        shadowOf(main.getApplication()).checkActivities(true);
        shadowOf(main).clickMenuItem(R.id.action_rate);
        assertEquals("Google Play are not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @SuppressWarnings("removal")
    public void exitStopsPlaybackAndEndsTheProcess() {
        main.findViewById(R.id.imageButton1).performClick();
        // System.exit would end the test JVM, so this security manager turns it into a
        // SecurityException carrying the status. checkPermission is left empty so that every other
        // check passes, including removing this manager later.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            shadowOf(main).clickMenuItem(R.id.action_exit);
            throw new AssertionError("the process did not exit");
        } catch (SecurityException exited) {
            assertEquals("exit 1", exited.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // These pass only if playback stopped and killProcess ran before System.exit, because the
        // exception ends the app's handler at that call.
        assertFalse(player.isPlaying());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void pausingTheScreenStopsPlayback() {
        main.findViewById(R.id.imageButton1).performClick();
        controller.pause();
        assertFalse(player.isPlaying());
    }

    @Test
    public void recreatingTheScreenReleasesTheOldPlayerAndEndsItsUpdates() {
        main.findViewById(R.id.imageButton1).performClick();
        MediaPlayer old = player;
        controller.recreate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
        // A zero next task time means nothing is left queued on the main looper, so no seek-bar
        // update keeps firing for the destroyed screen.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
