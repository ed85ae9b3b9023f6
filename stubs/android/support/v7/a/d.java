// Stand-in for the support library's activity base (obfuscated as d): hands on to android.app.Activity.
package android.support.v7.a;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class d extends Activity {

    /** Makes the toolbar this screen's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null when the screen has none. */
    public a g() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a(actionBar);
    }
}
