/*
 * Runs the main screen: a list of seven bundled ringtones, a play/stop button, a seek bar and a
 * second image button that installs the chosen sound as the phone's default ringtone. A list tap
 * or the play button calls playRingtone, which loads the raw resource into the shared static
 * MediaPlayer and starts progressUpdater, a Handler loop that moves the seek bar every 100 ms;
 * dragging the bar halts that loop and seeks through ProgressCalculator. The install button checks
 * the system-settings and storage permissions, then installRingtone copies the file, registers it
 * in MediaStore and sets it through RingtoneManager. selectedIndex, isPlaying and the static
 * player are the state these paths share.
 */
package com.dalridex.model;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalridex.alarms.funny.sms.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends AppCompatActivity
		implements MediaPlayer.OnCompletionListener,
		SeekBar.OnSeekBarChangeListener {
	/**
	 * Static, so it is shared across instances; onCreate releases the old player and replaces it
	 * with a new one each time the screen is created.
	 */
	private static MediaPlayer mediaPlayer = 
		null;
	/**
	 * Static like the player, so playRingtone and progressUpdater reach the bar set up by the
	 * latest onCreate.
	 */
	private static SeekBar seekBar;
	ListView ringtoneList;
	ArrayAdapter listAdapter;
	private ProgressCalculator progressCalculator;
	private Handler progressHandler = new Handler();
	ImageButton playButton;
	ImageButton shareButton;
	InputStream rawStream;
	String permissionName;
	String songTitle;
	String mimeType;
	String artistName;
	String fileName;
	static String packageName;
	/**
	 * MediaStore row id of the last installed ringtone, -1 when the lookup found none.
	 */
	long ringtoneId;
	/**
	 * 1-based ringtone number (1..7) played by the play button and installed by the second image
	 * button.
	 */
	int selectedIndex;
	
	/**
	 * True while the play button shows the stop icon; set by playRingtone, cleared by
	 * onCompletion, the stop tap and onPause.
	 */
	boolean isPlaying;
	private AdView adView;
	static Uri rateUri;
	static final Integer REQUEST_CODE_DEFAULT = 1;
	static final Integer REQUEST_CODE_WRITE_STORAGE = 3;
	static final Integer REQUEST_CODE_READ_STORAGE = 4;
	
	Uri ringtoneUri;
	
	/**
	 * Asks for one runtime permission under the given request code when it is not yet granted;
	 * both branches of the rationale check make the same request. When it is already granted only
	 * a toast naming it appears.
	 */
	private void requestPermission(String permissionName, Integer permissionId) {
		if (ContextCompat.checkSelfPermission(this, permissionName) != PackageManager.PERMISSION_GRANTED) {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionName)) {

            ActivityCompat.requestPermissions(this,
                    new String[]{permissionName},
                    permissionId);
        } else {

            ActivityCompat.requestPermissions(this,
                    new String[]{permissionName},
                    permissionId);
        }
    	} else {
        Toast.makeText(this, "" + permissionName + " is already granted.", Toast.LENGTH_SHORT)
                .show();
    	}
	}
	
	/**
	 * Reports whether this app may change system settings, which setActualDefaultRingtoneUri needs
	 * on Android 6.0 and later. Below that level it returns false without checking, so callers
	 * test the SDK level themselves.
	 */
	private boolean canWriteSettings() {
		boolean canWriteSettings = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
  			canWriteSettings = Settings.System.canWrite(MainActivity.this);
            Log.d("result : ", "Can Write Settings: " + canWriteSettings);
		}
		return canWriteSettings;
	}
	
	/**
	 * Opens the system page where the user grants this package the modify-system-settings right;
	 * no result comes back here, so the user must return and tap the install button again.
	 */
	private void openWriteSettings() {
		Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
        startActivity(intent);
	}

	/**
	 * Copies ringtone number index (1..7) from raw resources to /sdcard/media/audio/ringtones/,
	 * registers it in MediaStore and makes it the default phone ringtone. Returns false when
	 * reading or writing the file fails or MediaStore gives no URI for it.
	 */
	public boolean installRingtone(int index) {

		if (index == 1)
			rawStream = getBaseContext().getResources().openRawResource(
					R.raw.ring1);
		if (index == 2)
			rawStream = getBaseContext().getResources().openRawResource(
					R.raw.ring2);
		if (index == 3)
			rawStream = getBaseContext().getResources().openRawResource(
					R.raw.ring3);
		if (index == 4)
			rawStream = getBaseContext().getResources().openRawResource(
					R.raw.ring4);
		if (index == 5)
			rawStream = getBaseContext().getResources().openRawResource(
					R.raw.ring5);
		if (index == 6)
			rawStream = getBaseContext().getResources().openRawResource(
					R.raw.ring6);
		if (index == 7)
			rawStream = getBaseContext().getResources().openRawResource(
					R.raw.ring7);

		// available() is taken as the whole length of the raw resource and one read() fills the
		// array; a read or close failure returns false before anything is written.
		byte[] ringtoneBytes;
		try {
			ringtoneBytes = new byte[rawStream.available()];
			rawStream.read(ringtoneBytes);
			rawStream.close();
		} catch (IOException e) {
			return false; // No file read
		}

		if (index == 1)
			fileName = getResources().getString(R.string.Song1) + ".mp3";
		if (index == 2)
			fileName = getResources().getString(R.string.Song2) + ".mp3";
		if (index == 3)
			fileName = getResources().getString(R.string.Song3) + ".mp3";
		if (index == 4)
			fileName = getResources().getString(R.string.Song4) + ".mp3";
		if (index == 5)
			fileName = getResources().getString(R.string.Song5) + ".mp3";
		if (index == 6)
			fileName = getResources().getString(R.string.Song6) + ".mp3";
		if (index == 7)
			fileName = getResources().getString(R.string.Song7) + ".mp3";

		// mkdirs also creates missing parent folders; if the folder still cannot be made, the
		// FileOutputStream below throws FileNotFoundException and the method returns false.
		if (!new File("/sdcard/media/audio/ringtones/").exists()) {
			new File("/sdcard/media/audio/ringtones/").mkdirs();
		}
		// try-with-resources closes the stream on success and failure alike, and either catch
		// returns before MediaStore or the default ringtone is touched.
		try (FileOutputStream output = new FileOutputStream(
					"/sdcard/media/audio/ringtones/" + fileName)) {
			output.write(ringtoneBytes);
			output.flush();
		} catch (FileNotFoundException e) {
			return false;
		} catch (IOException e) {
			return false;
		}

		if (index == 1) {
			songTitle = getResources().getString(R.string.Song1);
			artistName = getResources().getString(R.string.Singer1);
			mimeType = "audio/mp3";
		}
		if (index == 2) {
			songTitle = getResources().getString(R.string.Song2);
			artistName = getResources().getString(R.string.Singer2);
			mimeType = "audio/mp3";
		}
		if (index == 3) {
			songTitle = getResources().getString(R.string.Song3);
			artistName = getResources().getString(R.string.Singer3);
			mimeType = "audio/mp3";
		}
		if (index == 4) {
			songTitle = getResources().getString(R.string.Song4);
			artistName = getResources().getString(R.string.Singer4);
			mimeType = "audio/mp3";
		}
		if (index == 5) {
			songTitle = getResources().getString(R.string.Song5);
			artistName = getResources().getString(R.string.Singer5);
			mimeType = "audio/mp3";
		}
		if (index == 6) {
			songTitle = getResources().getString(R.string.Song6);
			artistName = getResources().getString(R.string.Singer6);
			mimeType = "audio/mp3";
		}
		if (index == 7) {
			songTitle = getResources().getString(R.string.Song7);
			artistName = getResources().getString(R.string.Singer7);
			mimeType = "audio/mp3";
		}

		// Put the resource into the media database

		sendBroadcast(new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.parse("file:///sdcard/media/audio/ringtones/" + fileName)));

		File fileSystem = new File("/sdcard/media/audio/ringtones/", fileName);

		// Define the meta data for the audio file
		ContentValues content = new ContentValues();
		// These flags list the file among ringtone, notification and alarm sounds in the system
		// pickers while keeping it out of the music collection.
		content.put(MediaStore.MediaColumns.DATA,
				fileSystem.getAbsolutePath());
		content.put(MediaStore.MediaColumns.TITLE, songTitle);
		content.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
		content.put(MediaStore.Audio.Media.ARTIST, artistName);
		content.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		content.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
		content.put(MediaStore.Audio.Media.IS_ALARM, true);
		content.put(MediaStore.Audio.Media.IS_MUSIC, false);

		// Insert it into the database
		final Uri uri = MediaStore.Audio.Media
				.getContentUriForPath(fileSystem.getAbsolutePath());
		this.getContentResolver().insert(uri, content);
		final Uri newUri2= MediaStore.Audio.Media
				.getContentUriForPath(fileSystem.getAbsolutePath());
		// Deleting every row whose DATA equals this path, including the one inserted just above,
		// before inserting again keeps repeated installs of the same ringtone from adding more
		// rows for one file.
		getContentResolver().delete(
				newUri2,
				MediaStore.MediaColumns.DATA + "=?",
				new String[] { fileSystem.getAbsolutePath() });

		this.ringtoneUri = this.getContentResolver().insert(newUri2, content);
		Cursor cursor = getContentResolver().query(newUri2,
				new String[] { MediaStore.Audio.Media._ID },
				MediaStore.MediaColumns.DATA + "=?",
				new String[] { fileSystem.getAbsolutePath() }, null);
		// Reset so a failed or empty query cannot leave the id from an earlier call.
		ringtoneId = -1;
		if (cursor != null && cursor.moveToFirst()) {
			this.ringtoneId = cursor.getLong(cursor
					.getColumnIndex(MediaStore.MediaColumns._ID));
			this.ringtoneUri = Uri
					.parse(newUri2.toString() + "/" + this.ringtoneId);
		}
		if (cursor != null) {
			cursor.close();
		}

		// If both insert and query give nothing, the default ringtone is left as it was and false
		// is returned.
		if (this.ringtoneUri != null) {
			// Needs the write-settings right that the install button checks on Android 6.0 and
			// later.
			RingtoneManager.setActualDefaultRingtoneUri(MainActivity.this,
					RingtoneManager.TYPE_RINGTONE, ringtoneUri);
		} else {
			return false;
		}
		
		Toast.makeText(getApplicationContext(),
		getResources().getString(R.string.message2),
						Toast.LENGTH_LONG).show();
		return true;
	}

	/**
	 * Plays ringtone number index (1..7) straight from the raw resources through an
	 * android.resource URI built from the static packageName set in onCreate. reset() returns the
	 * shared player to its idle state from wherever the previous track or a stop left it, which
	 * setDataSource and prepare need; exceptions from those two calls are dropped.
	 */
	public void playRingtone(int index) {
		if (index == 1)
			fileName = "android.resource://" + packageName + "/raw/ring1";
		if (index == 2)
			fileName = "android.resource://" + packageName + "/raw/ring2";
		if (index == 3)
			fileName = "android.resource://" + packageName + "/raw/ring3";
		if (index == 4)
			fileName = "android.resource://" + packageName + "/raw/ring4";
		if (index == 5)
			fileName = "android.resource://" + packageName + "/raw/ring5";
		if (index == 6)
			fileName = "android.resource://" + packageName + "/raw/ring6";
		if (index == 7)
			fileName = "android.resource://" + packageName + "/raw/ring7";

		mediaPlayer.reset();
		try {
			mediaPlayer.setDataSource(getApplicationContext(),
					Uri.parse(fileName));
		} catch (Exception e) {
		}
		try {
			mediaPlayer.prepare();
		} catch (Exception e) {
		}
		if (mediaPlayer.isPlaying() && mediaPlayer != null) {
			mediaPlayer.pause();
		}
		isPlaying = true;
		mediaPlayer.start();
		seekBar.setProgress(0);
		seekBar.setMax(100);

		scheduleProgressUpdate();
	}

	/**
	 * Runs on the main thread through progressHandler: reads the player's duration and position in
	 * milliseconds, turns them into a 0..100 percentage with positionToProgress and moves the seek
	 * bar. Started by scheduleProgressUpdate, removed by onStartTrackingTouch and onDestroy.
	 */
	private Runnable progressUpdater = new Runnable() {
		@Override
		public void run() {
			long totalDuration = 0;
			long currentDuration = 0;

			if (mediaPlayer == null && !mediaPlayer.isPlaying()) {
				totalDuration = 0;
			} else {
				totalDuration = mediaPlayer.getDuration();
			}

			if (mediaPlayer != null || mediaPlayer.isPlaying()) {
				currentDuration = mediaPlayer.getCurrentPosition();
			} else {
				currentDuration = 0;
			}
			// calculating percentage
			int progress = progressCalculator.positionToProgress(
					currentDuration, totalDuration);

			seekBar.setProgress(progress);

			// Reposting here keeps the loop going until a seek-bar touch or onDestroy removes it.
			progressHandler.postDelayed(this, 100);
		}
	};

	/**
	 * Called by the player at the end of a track; clearing isPlaying and showing the play icon
	 * makes the next button tap restart selectedIndex from the beginning.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		isPlaying = false;
		playButton.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.playicon));
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
	}

	/**
	 * Stops the polling loop while the user drags so the runnable does not pull the thumb back to
	 * the playing position.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		progressHandler.removeCallbacks(progressUpdater);

	}

	/**
	 * Converts the released thumb position to milliseconds and seeks there. Example: progress 50
	 * with a 30500 ms track gives 30 whole seconds, 0.5 × 30 = 15, so seekTo(15000). Removing the
	 * updater again before rescheduling leaves one pending copy.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		progressHandler.removeCallbacks(progressUpdater);
		int totalDuration = mediaPlayer.getDuration();
		int currentPosition = progressCalculator.progressToPosition(
				seekBar.getProgress(), totalDuration);

		// forward or backward to certain seconds
		mediaPlayer.seekTo(currentPosition);

		// update timer progress again
		scheduleProgressUpdate();

	}

	public void scheduleProgressUpdate() {
		progressHandler.postDelayed(progressUpdater, 100);
	}

	/**
	 * Stops playback and frees the banner, then ends the whole process; killing the process skips
	 * onPause and onDestroy, so that cleanup is done here first.
	 */
	protected void exitApp() {
		if (mediaPlayer.isPlaying() && mediaPlayer != null) {
			mediaPlayer.stop();
		}
		if(adView!=null){adView.destroy();}
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(1);
	}

	/**
	 * Shares a plain-text store link for this package through the system chooser, with a subject
	 * made of two string resources, the second in parentheses.
	 */
	public void shareApp() {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		String url = "https://play.google.com/store/apps/details?id=" + packageName;
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.message3) + "(" + getResources().getString(R.string.BigTitle) + ")");
		sendIntent
				.putExtra(Intent.EXTRA_TEXT, url);
		startActivity(Intent.createChooser(sendIntent, "share to:"));
	}

	public void openOtherApps() { // open the other applications activity
		Intent secondActivity = new Intent(MainActivity.this,
				Main2Activity.class);
		startActivity(secondActivity);
		// finish() removes this screen from the back stack, so leaving Main2Activity does not come
		// back here.
		finish();
	}
	
	/**
	 * Builds the screen and wires every listener; it also sets the static packageName, rateUri and
	 * seekBar that playRingtone, shareApp and the rate menu item read, so those must not run
	 * before it.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// INITIALIZING ADMOB CODE
		adView = (AdView) this.findViewById(R.id.ad_view5);
		// AdConfig.enabled is a Boolean set only in SplashActivity.onCreate, so this comparison
		// expects the splash screen to have run earlier in the same process.
		if (SplashActivity.AdConfig.enabled == true) {
				AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
				adView.loadAd(adRequest);
		}

		// Ringtone 1 is selected and nothing plays until the user taps a row.
		permissionName="";
		selectedIndex=1;
		isPlaying=false;
		ringtoneList = (ListView) findViewById(R.id.list_of_ringtones);

		listAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.list1));
		ringtoneList.setAdapter(listAdapter);
		// A tap pauses any current sound, shows the stop icon and plays the tapped ringtone; the
		// 1-based number then stored in selectedIndex is reused by the play and install buttons.
		ringtoneList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> pt, View view, int index,
					long arg3) {
				if (mediaPlayer.isPlaying() && mediaPlayer != null) {
					mediaPlayer.pause();
				}
				playButton.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.stopicon));
				index++; // index 0 => song 1 index 6 => song 7
				if (index < 8) {
					playRingtone(index);
					selectedIndex=index;
				}

			}

		});
		progressCalculator = new ProgressCalculator();
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		mediaPlayer = new MediaPlayer();
		seekBar = (SeekBar) findViewById(R.id.seekBar1);
		seekBar.setProgress(0);
		seekBar.setOnSeekBarChangeListener(this);
		mediaPlayer.setOnCompletionListener(this);
		packageName = getApplicationContext().getPackageName();
		rateUri = Uri.parse("market://details?id=" + packageName);
	
		playButton=(ImageButton) findViewById(R.id.imageButton1);
		shareButton=(ImageButton) findViewById(R.id.imageButton2);
			
		// Toggles on isPlaying: starting goes through playRingtone, stopping calls stop(), after
		// which the player needs the reset() that playRingtone performs before the next start.
		playButton.setOnClickListener(new View.OnClickListener() {
	    	@Override
			public void onClick(View v) {
				if (isPlaying == false) {
					playButton.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.stopicon));
					playRingtone(selectedIndex);
				}else{
					playButton.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.playicon));
					mediaPlayer.stop();
					isPlaying=false;
				}
			}
	    });
	    
	    // Sets the selected ringtone as the phone's default rather than sharing anything. On
	    // Android 6.0 and later without the write-settings right it only shows a dialog whose OK
	    // opens the settings page and asks for both storage permissions; nothing is installed on
	    // that tap. Below 6.0 it installs at once.
	    shareButton.setOnClickListener(new View.OnClickListener() {
	    	@Override
			public void onClick(View v) {
	    			permissionName = "";

					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && canWriteSettings() != true){
						new AlertDialog.Builder(MainActivity.this)
                    	.setTitle(getResources().getString(R.string.message1))
                    	.setMessage(getResources().getString(R.string.advice1))
                    	.setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        	@Override
                        	public void onClick(DialogInterface dialog, int which) {
							openWriteSettings();
							permissionName = "android.permission.WRITE_EXTERNAL_STORAGE";
							if (ContextCompat.checkSelfPermission(MainActivity.this,
									permissionName)
									!= PackageManager.PERMISSION_GRANTED) {
								requestPermission(
										"android.permission.WRITE_EXTERNAL_STORAGE",
										REQUEST_CODE_WRITE_STORAGE);
							}
							permissionName = "android.permission.READ_EXTERNAL_STORAGE";
							if (ContextCompat.checkSelfPermission(MainActivity.this,
									permissionName)
									!= PackageManager.PERMISSION_GRANTED) {
								requestPermission(
										"android.permission.READ_EXTERNAL_STORAGE",
										REQUEST_CODE_READ_STORAGE);
							}
                        }
                   	    }).create().show();

					}
					

					// With the grant already in place, the selected ringtone is installed right
					// away, once storage may be written; else that permission is asked for.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && canWriteSettings() == true){
						if (ContextCompat.checkSelfPermission(MainActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")
								!= PackageManager.PERMISSION_GRANTED) {
							requestPermission("android.permission.WRITE_EXTERNAL_STORAGE",
									REQUEST_CODE_WRITE_STORAGE);
						} else {
							installRingtone(selectedIndex);
						}
					}

					if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
							installRingtone(selectedIndex);	
					}

				
			}
	    });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    /**
     * Stops playback and removes any queued progressUpdater so it cannot touch the seek bar after
     * the screen is gone; the static player is released by the next onCreate.
     */
    @Override
    public void onDestroy() {

		if (mediaPlayer.isPlaying() && mediaPlayer != null) {
			mediaPlayer.stop();
		}
		progressHandler.removeCallbacks(progressUpdater);
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();

	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_rate) {
        	Intent intent = new Intent(Intent.ACTION_VIEW, rateUri);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "Google Play are not installed",
						Toast.LENGTH_LONG).show();
			}
        }
        if (id == R.id.action_exit) {
        	exitApp();
        }
        if (id == R.id.action_share_appli) {
        	shareApp();
        }
        if (id == R.id.action_download_others) {
        	openOtherApps();
        }

        return super.onOptionsItemSelected(item);
    }

/**
 * Stops any sound when the screen leaves the foreground and resets isPlaying and the icon, so the
 * play button starts the selected ringtone afresh on return.
 */
@Override
    protected void onPause() {
        
		if (mediaPlayer.isPlaying() && mediaPlayer != null) {
			mediaPlayer.stop();
			isPlaying = false;
			playButton.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.playicon));
		}
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	
    }

@Override
    protected void onResume() {
        if (mediaPlayer.isPlaying() && mediaPlayer != null) {
			mediaPlayer.stop();
		}
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
    }
}
