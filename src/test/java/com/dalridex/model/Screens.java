/*
 * Every helper works on state shared across a test: the paused main looper's clock and the
 * application's list of started intents. startNext needs an intent pending, because a null from
 * nextStarted fails there with a NullPointerException.
 */
package com.dalridex.model;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Reaches the app's screens as its user does: from the splash on, through the intents it starts. */
final class Screens {

    /**
     * Runs every main-looper task due within the next millis of simulated time, such as the app's
     * timers.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The intent the app asked to start last, or null. */
    static Intent nextStarted() {
        // Removes the intent it returns, so the next call gives the one started before it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen that the app asked for last, which must be the given one. */
    static <T extends Activity> ActivityController<T> startNext(Class<T> screen) {
        Intent intent = nextStarted();
        if (!intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("the app started " + intent.getComponent());
        }
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The main screen, opened by the splash after its four seconds. */
    static ActivityController<MainActivity> main() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Four seconds is the splash's full count, and its last tick starts MainActivity.
        idleFor(4000);
        return startNext(MainActivity.class);
    }
}
