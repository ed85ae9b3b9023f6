/*
 * Follows one chain of screens from the launcher entry. Each activity is built from the intent
 * that named it and sampled once per simulated second through collect. The next intent comes from
 * Screens.nextStarted, so the run ends once a screen starts nothing.
 */
package com.dalridex.model;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android's launcher would, under Robolectric (the host): finds the launcher
 * activity in the manifest, starts it, lets the clock run, starts each activity the app asks for and
 * prints the texts of every screen it reaches. Run it with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // resolveActivity finds the manifest's launcher activity, and setting its class name makes
        // the intent explicit, which the getComponent call inside the loop needs.
        intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        while (intent != null) {
            String name = intent.getComponent().getClassName();
            // setup takes the activity through create, start and resume, so its first layout is on
            // screen before the first sample.
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                    .setup().get();
            System.out.println("== " + name + ": " + activity.getTitle());
            // Because this starts as the empty string, a screen with no visible text prints
            // nothing, and any other screen prints on its first sample.
            String shown = "";
            // A screen is printed again whenever its texts change, until it finishes or 5 s pass.
            for (int second = 0; second <= 5 && !activity.isFinishing(); second++) {
                StringBuilder texts = new StringBuilder();
                collect(activity.getWindow().getDecorView(), texts);
                if (!texts.toString().equals(shown)) {
                    System.out.print(shown = texts.toString());
                }
                Screens.idleFor(1000);
            }
            intent = Screens.nextStarted();
        }
    }

    /**
     * Walks depth-first, in child order, writing one text per line indented two spaces; a view
     * that is INVISIBLE or GONE is skipped together with everything under it.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // ListView must be tested before ViewGroup because it is one; each adapter item goes
        // through String.valueOf and is numbered from 1, so item 0 gives a line starting "  1. ".
        if (view instanceof ListView) {
            // Read from the adapter: at the host's screen size not every row is laid out.
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                texts.append("  ").append(i + 1).append(". ").append(list.getAdapter().getItem(i)).append('\n');
            }
        } else if (view instanceof TextView) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
