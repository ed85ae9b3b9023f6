/*
 * Shows the splash screen with a second-by-second counter, then moves on to MainActivity. It sets
 * the shared AdConfig.enabled flag, starts loading an interstitial ad and runs a 4-second
 * countdown; at its end the ad is shown if it has finished loading and MainActivity opens once it
 * is closed, otherwise MainActivity opens at once. Both the timer and the ad listener lead to
 * openMainActivity.
 */
package com.dalridex.model;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.dalridex.alarms.funny.sms.R;

public class SplashActivity extends AppCompatActivity {
	PublisherAdRequest adRequest;
	
	PublisherInterstitialAd interstitialAd;
	String countdownText;
	Integer tickCount;
	Boolean flag;
	Boolean flag2;
	Boolean flag3;
	TextView countdownView;
	TextView versionView;
	TextView lessonNumberView;
	TextView appTitleView;
	CountDownTimer countdownTimer;
	
		
	/**
	 * Loading is asynchronous; isLoaded() turns true only once the ad has arrived, which
	 * showAdOrContinue checks when the countdown ends.
	 */
	private void loadAdRequest(){
		
		adRequest = new PublisherAdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);	
	}
	
	/**
	 * If the interstitial is ready it is shown and the listener's onAdClosed() opens MainActivity;
	 * otherwise MainActivity opens at once.
	 */
	public void showAdOrContinue() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			openMainActivity();
		}
	}

	/**
	 * finish() drops the splash from the back stack so Back from the main screen does not return
	 * to it.
	 */
	public void openMainActivity() {
		Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
		startActivity(mainIntent);
		finish();
	}
	
	/**
	 * Process-wide switch read by MainActivity.onCreate to decide whether to load its banner.
	 */
	public static class AdConfig {
		static Boolean enabled;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		ActionBar actionBar;
	    actionBar = getSupportActionBar();  
	    if(actionBar != null) {  
	    	actionBar.hide(); 
	    } 
		versionView = (TextView) findViewById(R.id.VersionApplication);
		lessonNumberView = (TextView) findViewById(R.id.LessonNumber);
		lessonNumberView.setText("" + getResources().getString(R.string.lesson) + "");
		versionView.setText(getResources().getString(R.string.VersionNumber) + " 15");
		tickCount = 0;
		countdownView = (TextView) findViewById(R.id.textViewSplash);
		appTitleView = (TextView) findViewById(R.id.AppTitle);
		
		
		AdConfig.enabled = true;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		flag = false;
		flag2 = false;
		flag3 = false;
		
		
		// interstitial ad set up
		interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(
				R.string.interistial_ad_unit_id));
		adRequest = new PublisherAdRequest.Builder().build();
		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {

			}

			// Navigation waits until the user dismisses the interstitial.
			@Override
			public void onAdClosed() {
				openMainActivity();
			}

		});
	if(AdConfig.enabled == true){
		loadAdRequest();
		countdownTimer = new CountDownTimer(4000, 1000) {

			// tickCount counts ticks since onCreate and is shown as ( n / 4 ); the below-10 check
			// keeps the counter to one digit.
			public void onTick(long millisUntilFinished) {
				tickCount++;
				if ((tickCount) < 10) {
					countdownText = "( " + tickCount.toString() + " / 4 )";
					countdownView.setText(countdownText);
					}
			}

			public void onFinish() {
				showAdOrContinue();

			}
		}.start();
	}else{ // short timer, we do not show adMob Ad
	countdownTimer = new CountDownTimer(2000, 1000) {

				public void onTick(long millisUntilFinished) {
					tickCount++;
					if ((tickCount) < 10) {
						countdownText = "( " + tickCount.toString() + " / 2 )";
						countdownView.setText(countdownText);

					}
				}

				public void onFinish() {
					openMainActivity();

				}
			}.start();
}
	}
	@Override
	public void onDestroy() {
		// Cancelling stops onFinish from opening MainActivity after the splash has been closed.
		countdownTimer.cancel();
		super.onDestroy();
		
	}
	@Override
	public void onPause() {

		super.onPause();
		
	}
}
