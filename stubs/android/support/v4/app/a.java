// Stand-in for the support library's activity helper (obfuscated as a): hands on to Activity.
package android.support.v4.app;

import android.app.Activity;

public class a {

    /** Whether to show a rationale before asking for the permission. */
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /** Asks for the permissions. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
