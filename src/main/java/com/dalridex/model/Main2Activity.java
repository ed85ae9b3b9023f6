/*
 * Portrait screen listing other apps by the names in a string-array resource; tapping a row opens
 * that app's store page through a market URI. Depending on a static ad flag read from
 * SplashActivity, it either loads a banner ad or shows two layout rows instead. The static URI
 * fields are assigned in onCreate and read later by the anonymous item-click listener, so onCreate
 * must run before any tap. The options menu offers rating, sharing the app link, and returning to
 * MainActivity.
 */
package com.dalridex.model;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalridex.alarms.funny.sms.R;

public class Main2Activity extends AppCompatActivity {
    /**
     * Backed by the list2 array, so row positions line up with the position checks in the click
     * listener.
     */
    ArrayAdapter adapter;
    LinearLayout adLayout;
    /**
     * Static and therefore shared with the anonymous listener; each stays null until onCreate
     * assigns it, and every later onCreate assigns the same value again.
     */
    static Uri birdsUri;
    static Uri old3310Uri;
    static Uri funnyBabiesUri;
    static Uri policeSirenUri;
    static Uri cockUri;
    static Uri natureUri;
    static Uri funnySmsUri;
    static Uri oldPhonesUri;
    static Uri breakingGlassUri;
    static Uri frogsUri;
    static Uri waterDropsUri;
    ListView listView;
    LinearLayout row11Layout;
    LinearLayout row22Layout;
    private AdView adView;

    /**
     * Builds a plain-text SEND intent whose subject is message3 followed by BigTitle in
     * parentheses, for example "Try(Title)", and whose text is the store link built from
     * MainActivity.packageName. The chooser lets the user pick the target app.
     */
    public void shareApp() {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        String appLink = "https://play.google.com/store/apps/details?id=" + MainActivity.packageName;
        intent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.message3) + "(" + getResources().getString(R.string.BigTitle) + ")");
        intent.putExtra("android.intent.extra.TEXT", appLink);
        startActivity(Intent.createChooser(intent, "share to:"));
    }

    /**
     * Finishing after the start removes this screen from the back stack, so Back from MainActivity
     * does not return here.
     */
    public void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        setTitle(getResources().getString(R.string.menu2));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        // Locks this screen to portrait regardless of device rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTitle(getResources().getString(R.string.menu2));
        this.row11Layout = (LinearLayout) findViewById(R.id.row11);
        this.row22Layout = (LinearLayout) findViewById(R.id.row22);
        this.adLayout = (LinearLayout) findViewById(R.id.linearLayout4forADS);
        this.adView = (AdView) findViewById(R.id.ad_view77);
        // With ads on, only the ad strip is made visible and the two rows keep their layout state.
        // With ads off, both rows are shown and the ad strip is removed from layout.
        if (SplashActivity.AdConfig.enabled) {
            this.adLayout.setVisibility(View.VISIBLE);
            // A default request with no extra parameters; loading happens asynchronously inside
            // AdView.
            AdRequest adRequest = new AdRequest.Builder().build();
            this.adView.loadAd(adRequest);
        } else {
            this.row11Layout.setVisibility(View.VISIBLE);
            this.row22Layout.setVisibility(View.VISIBLE);
            this.adLayout.setVisibility(View.GONE);
        }
        // market: URIs resolve only when a store app is installed to handle them; otherwise
        // startActivity throws ActivityNotFoundException, which the listener catches.
        birdsUri = Uri.parse("market://details?id=com.dalridex.alarms.birds");
        old3310Uri = Uri.parse("market://details?id=com.dalridex.alarms.old3310");
        funnyBabiesUri = Uri.parse("market://details?id=com.dalridex.alarms.funny.babies");
        policeSirenUri = Uri.parse("market://details?id=com.dalridex.alarms.police.siren");
        cockUri = Uri.parse("market://details?id=com.dalridex.alarms.cock");
        natureUri = Uri.parse("market://details?id=com.dalridex.alarms.nature");
        funnySmsUri = Uri.parse("market://details?id=com.dalridex.alarms.funny.sms");
        oldPhonesUri = Uri.parse("market://details?id=com.dalridex.alarms.old.phones");
        breakingGlassUri = Uri.parse("market://details?id=ringtones.breaking.glass");
        frogsUri = Uri.parse("market://details?id=ringtones.sounds.frogs");
        waterDropsUri = Uri.parse("market://details?id=water.drops.ringtones");
        this.listView = (ListView) findViewById(R.id.list66);
        // The order of entries in list2 must match the position checks 0 to 10 below; a row at
        // position 11 or beyond matches no check and does nothing when tapped.
        String[] myStringArray = getResources().getStringArray(R.array.list2);
        this.adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, myStringArray);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Example: tapping the third row gives arg2 == 2, which skips this branch and
                // opens funnyBabiesUri below.
                if (arg2 == 0) {
                    Intent intent = new Intent("android.intent.action.VIEW", Main2Activity.birdsUri);
                    try {
                        Main2Activity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                if (arg2 == 1) {
                    Intent intent2 = new Intent("android.intent.action.VIEW", Main2Activity.old3310Uri);
                    try {
                        Main2Activity.this.startActivity(intent2);
                    } catch (ActivityNotFoundException e2) {
                    }
                }
                if (arg2 == 2) {
                    Intent intent3 = new Intent("android.intent.action.VIEW", Main2Activity.funnyBabiesUri);
                    try {
                        Main2Activity.this.startActivity(intent3);
                    } catch (ActivityNotFoundException e3) {
                    }
                }
                if (arg2 == 3) {
                    Intent intent4 = new Intent("android.intent.action.VIEW", Main2Activity.policeSirenUri);
                    try {
                        Main2Activity.this.startActivity(intent4);
                    } catch (ActivityNotFoundException e4) {
                    }
                }
                if (arg2 == 4) {
                    Intent intent5 = new Intent("android.intent.action.VIEW", Main2Activity.cockUri);
                    try {
                        Main2Activity.this.startActivity(intent5);
                    } catch (ActivityNotFoundException e5) {
                    }
                }
                if (arg2 == 5) {
                    Intent intent6 = new Intent("android.intent.action.VIEW", Main2Activity.natureUri);
                    try {
                        Main2Activity.this.startActivity(intent6);
                    } catch (ActivityNotFoundException e6) {
                    }
                }
                if (arg2 == 6) {
                    Intent intent7 = new Intent("android.intent.action.VIEW", Main2Activity.funnySmsUri);
                    try {
                        Main2Activity.this.startActivity(intent7);
                    } catch (ActivityNotFoundException e7) {
                    }
                }
                if (arg2 == 7) {
                    Intent intent8 = new Intent("android.intent.action.VIEW", Main2Activity.oldPhonesUri);
                    try {
                        Main2Activity.this.startActivity(intent8);
                    } catch (ActivityNotFoundException e8) {
                    }
                }
                if (arg2 == 8) {
                    Intent intent9 = new Intent("android.intent.action.VIEW", Main2Activity.breakingGlassUri);
                    try {
                        Main2Activity.this.startActivity(intent9);
                    } catch (ActivityNotFoundException e9) {
                    }
                }
                if (arg2 == 9) {
                    Intent intent10 = new Intent("android.intent.action.VIEW", Main2Activity.frogsUri);
                    try {
                        Main2Activity.this.startActivity(intent10);
                    } catch (ActivityNotFoundException e10) {
                    }
                }
                // Position 10 is the last mapped row, the eleventh entry of list2.
                if (arg2 == 10) {
                    Intent intent11 = new Intent("android.intent.action.VIEW", Main2Activity.waterDropsUri);
                    try {
                        Main2Activity.this.startActivity(intent11);
                    } catch (ActivityNotFoundException e11) {
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible in the toolbar.
        getMenuInflater().inflate(R.menu.main_menu2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // rateUri comes from MainActivity; if no activity can handle it, a long toast is shown
        // instead of crashing.
        if (id == R.id.action_rate) {
            Intent intent = new Intent("android.intent.action.VIEW", MainActivity.rateUri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(this, "Google Play are not installed", Toast.LENGTH_LONG).show();
            }
        }
        // Exit returns to MainActivity and finishes this screen; it does not close the app.
        if (id == R.id.action_exit) {
            openMainActivity();
        }
        if (id == R.id.action_share_appli) {
            shareApp();
        }
        // Each handled item still falls through to the superclass, so the return value comes from
        // super even after rate, exit, or share has run.
        return super.onOptionsItemSelected(item);
    }
}
