/*
 * Shows the game's main menu. It restores per-language progress (running number, coin count and a
 * short hash check code) from the default shared preferences, sets up a banner ad, analytics and a
 * SoundPool click sound, and sends each button to another screen. The coin count is kept only when
 * the stored code equals genAppCode of that count; otherwise the coins are reset to zero. The
 * DSThaiLogoQuiz store is opened in onCreate and onResume and closed in onPause and onDestroy, so
 * the database calls here all run between those points. onResume re-reads the preferences each
 * time the screen returns and then decides again which buttons are visible.
 */
package com.norradex.guessthesongth2016;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends Activity{

	static final String TAG = "RIS20";
	Button bt_new,bt_resume,bt_youtube_list,bt_score,bt_sound,bt_about,bt_share;
	boolean loaded = false;
	/**
	 * Shadow radius, in pixels, for the button label shadows drawn with setShadowLayer.
	 */
	int iRedius = 3;
	int iCountLoad = 0;
	int iMaxIdNextLoad = 0;
	/**
	 * Progress for the current language only: the TH keys are used when app_lang is "th", and the
	 * EN keys for any other value.
	 */
	private int iRunningNo,iAppCoin;
	public static final int START_COIN = 1000;
	String sAppCode = "";
	private SharedPreferences setting;
	private boolean isEnableSound,isEnableMusic;
	private SoundPool soundPool ;
	private int s_click,s_coin;
	private float volume;
	DSThaiLogoQuiz dsThaiLogoQuiz;
	String GAID = null;
	private AdView mAdView;
	private FirebaseAnalytics mFirebaseAnalytics;

	private Activity mActivity;
	private boolean isloadRewardedVideoAd =  false;
	/**
	 * One minute, as 1 × 60000 ms.
	 */
	public static final long DIFF_TIME_MILLIS_SUBMIT_DATA = 1 * 60000;
	public static final int MIN_LOGO_TO_CHECK_SUBMIT = 630;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		// The test device ids come from string resources and are set before loadAd below, so the
		// banner request uses this configuration.
		List<String> testDeviceIds = Arrays.asList(getString(R.string.ad_test_device1),getString(R.string.ad_test_device2),getString(R.string.ad_test_device3));
		RequestConfiguration configuration =
				new RequestConfiguration.Builder()
						.setTestDeviceIds(testDeviceIds).build();
		MobileAds.setRequestConfiguration(configuration);

		mAdView = findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Being offline only shows a warning toast; the rest of the menu is still built.
		if(!isOnline()){
			Toast.makeText(MainActivity.this,getString(R.string.msg_online_score), Toast.LENGTH_LONG).show();
		}


		setting = PreferenceManager.getDefaultSharedPreferences(this);
		// Each key is written back with its own value, or true if it is missing. On first run this
		// stores true, so the reads on 116–117 with a false default return true.
		setting.edit().putBoolean("enableSound", setting.getBoolean("enableSound",true)).commit();
		setting.edit().putBoolean("enableMusic", setting.getBoolean("enableMusic",true)).commit();

				
		// Separate preference keys keep Thai and English progress apart; the default code is used
		// when nothing has been saved yet.
		if(getString(R.string.app_lang).equals("th")) {
			iRunningNo = setting.getInt("RunningNoTH", 0);
			iAppCoin = setting.getInt("AppCoinTH", 0);
			sAppCode = setting.getString("AppCodeTH", "09c6");
		}else{
			iRunningNo = setting.getInt("RunningNoEN", 0);
			iAppCoin = setting.getInt("AppCoinEN", 0);
			sAppCode = setting.getString("AppCodeEN", "09c6");
		}
		
		isEnableSound = setting.getBoolean("enableSound", false);
		isEnableMusic = setting.getBoolean("enableMusic", false);

		
		bt_new = findViewById(R.id.bt_new);
		bt_resume = findViewById(R.id.bt_resume);
		bt_youtube_list = findViewById(R.id.bt_youtube_list);
		bt_score = findViewById(R.id.bt_score);
		bt_sound = findViewById(R.id.bt_sound);
		bt_about = findViewById(R.id.bt_about);
		bt_share = findViewById(R.id.bt_share);

		bt_new.setShadowLayer(iRedius, 0, 0, Color.BLACK);
		bt_resume.setShadowLayer(iRedius, 0, 0, Color.BLACK);
		bt_youtube_list.setShadowLayer(iRedius, 0, 0, Color.BLACK);
		
		
		dsThaiLogoQuiz = new DSThaiLogoQuiz(this);
		dsThaiLogoQuiz.open();
				
		// reset the coins when the stored check code does not match
		if(!sAppCode.equalsIgnoreCase(genAppCode(iAppCoin + ""))){
			iAppCoin = 0;
			sAppCode = genAppCode(iAppCoin + "");
			SharedPreferences.Editor editor = setting.edit();
			if(getString(R.string.app_lang).equals("th")) {
				editor.putInt("RunningNoTH", 0);
				editor.putInt("AppCoinTH", iAppCoin);
				editor.putString("AppCodeTH", sAppCode);
			}else{
				editor.putInt("RunningNoEN", 0);
				editor.putInt("AppCoinEN", iAppCoin);
				editor.putString("AppCodeEN", sAppCode);
			}
			editor.commit();
		}

		int iCheckReadData = dsThaiLogoQuiz.getInfoCount(getString(R.string.app_lang));
		
		iCountLoad = dsThaiLogoQuiz.getCountLoad(getString(R.string.app_lang));
		// More logos are loaded only when the store holds more logos than have been loaded, and
		// some have already been loaded. For example, 700 logos with 630 loaded calls loadLogo
		// starting from the highest next-load id.
		if(((dsThaiLogoQuiz.getCountLogo(getString(R.string.app_lang))) > iCountLoad) && iCountLoad > 0){
			iMaxIdNextLoad = dsThaiLogoQuiz.getMaxIdNextLoad(getString(R.string.app_lang));
			dsThaiLogoQuiz.loadLogo(iMaxIdNextLoad, getString(R.string.app_lang), iCountLoad);
		}

		
		// sound
		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Volume as a fraction of the music stream's maximum, used for both channels in every play
		// call; for example, level 7 of 15 gives about 0.47.
		volume = actualVolume / maxVolume;
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Plays at most 10 streams at once on the music stream, the same stream the volume keys
		// control because of the line above.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				if(isEnableSound){ 
					loaded = true;
					bt_sound.setBackgroundResource(R.drawable.bt_main_sound1);
				}
				else {
					loaded = false;
					bt_sound.setBackgroundResource(R.drawable.bt_main_sound2);
				}
			}
		});
		s_click = soundPool.load(this, R.raw.s_click, 1);
		s_coin = soundPool.load(this, R.raw.s_coin, 1);

		// The three entries of the about list. Their order matches the which values 0, 1 and 2
		// handled in the bt_about dialog.
		final Item[] items = {
				new Item(getString(R.string.msg_last_version),R.mipmap.ic_launcher),
				new Item(getString(R.string.msg_app_norradex),android.R.drawable.ic_menu_info_details),
				new Item(getString(R.string.msg_about_menu),android.R.drawable.ic_menu_info_details)
		};

		final ListAdapter adapter = new ArrayAdapter<Item>(
				this,
				android.R.layout.select_dialog_item,
				android.R.id.text1,
				items){
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				TextView tv = v.findViewById(android.R.id.text1);
				tv.setCompoundDrawablesWithIntrinsicBounds(items[position].icon, 0, 0, 0);

				tv.setCompoundDrawablePadding(
						(int) (MainActivity.this.getResources().getDisplayMetrics().density * 5 + 0.5f));
				return v;
			}
		};

		// A running number equal to the loaded count, including 0 and 0 on a fresh install, hides
		// both the resume and list buttons.
		if(iRunningNo ==  iCountLoad){
			// A running number equal to the loaded count means there is no game to resume.
			bt_resume.setVisibility(View.INVISIBLE);
			bt_youtube_list.setVisibility(View.INVISIBLE);
		}

		// Before the first logo has been reached, the list button is hidden even if resume is
		// shown.
		if(iRunningNo <  1){
			bt_youtube_list.setVisibility(View.INVISIBLE);
		}

		bt_new.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a profile record, the player is sent to create a profile instead of
				// starting a game.
				if(dsThaiLogoQuiz.isHasProfileRecord(getString(R.string.app_lang))){

					// A game is in progress, so the player must confirm first, because starting
					// over clears the running number and resets the coins.
					if(iRunningNo != iCountLoad){
						mFirebaseAnalytics.setUserProperty("app_click","bt_new");

						final Dialog dialog_confirm = new Dialog(MainActivity.this, R.style.styleDialog);

						dialog_confirm.setContentView(R.layout.dialog_confirm);
						dialog_confirm.setCancelable(true);

						Button bt_confirm_ok = dialog_confirm.findViewById(R.id.bt_confirm_ok);
						bt_confirm_ok.setSoundEffectsEnabled(false);
						bt_confirm_ok.setShadowLayer(iRedius, 0, 0, Color.BLACK);
						bt_confirm_ok.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								if(loaded){
									soundPool.play(s_click, volume, volume, 1, 0, 1f);
								}

								// Logos are reloaded from id 0 only when the store reports its
								// loaded logos as deleted.
								if(dsThaiLogoQuiz.isDeletedLoadLogo(getString(R.string.app_lang))){
									dsThaiLogoQuiz.loadLogo(0, getString(R.string.app_lang), 0);
								}
								// A new game always starts with START_COIN (1000) coins, saved
								// together with its check code so the onCreate check accepts it.
								iAppCoin = START_COIN ;
								sAppCode = genAppCode(iAppCoin + "");
								SharedPreferences.Editor editor = setting.edit();
								if(getString(R.string.app_lang).equals("th")) {
									editor.putInt("RunningNoTH", 0);
									editor.putInt("AppCoinTH", iAppCoin);
									editor.putString("AppCodeTH", sAppCode);
								}else{
									editor.putInt("RunningNoEN", 0);
									editor.putInt("AppCoinEN", iAppCoin);
									editor.putString("AppCodeEN", sAppCode);
								}
								editor.commit();

								Intent i = new Intent(MainActivity.this, LogoActivity.class);
								startActivity(i);
								dialog_confirm.dismiss();
							}
						});

						Button bt_confirm_cancel = dialog_confirm.findViewById(R.id.bt_confirm_cancel);
						bt_confirm_cancel.setShadowLayer(iRedius, 0, 0, Color.BLACK);
						bt_confirm_cancel.setSoundEffectsEnabled(false);
						bt_confirm_cancel.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								if(loaded){
									soundPool.play(s_click, volume, volume, 1, 0, 1f);
								}
								dialog_confirm.dismiss();
							}
						});



						dialog_confirm.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {

							}
						});


						dialog_confirm.show();

					}
					else{


						if(dsThaiLogoQuiz.isDeletedLoadLogo(getString(R.string.app_lang))){
							dsThaiLogoQuiz.loadLogo(0, getString(R.string.app_lang), 0);
						}

						// next level have coin start_coin again
						iAppCoin = START_COIN ;
						sAppCode = genAppCode(iAppCoin + "");
						SharedPreferences.Editor editor = setting.edit();
						if(getString(R.string.app_lang).equals("th")) {
							editor.putInt("RunningNoTH", 0);
							editor.putInt("AppCoinTH", iAppCoin);
							editor.putString("AppCodeTH", sAppCode);
						}else{
							editor.putInt("RunningNoEN", 0);
							editor.putInt("AppCoinEN", iAppCoin);
							editor.putString("AppCodeEN", sAppCode);
						}
						editor.commit();

						Intent i = new Intent(MainActivity.this, LogoActivity.class);
						startActivity(i);
					}
				}else{
					mFirebaseAnalytics.setUserProperty("app_click","bt_new_profile");
					Intent j = new Intent(MainActivity.this, NewProfileActivity.class);
					startActivity(j);
				}
			}
		});
		bt_new.setSoundEffectsEnabled(false);
		// The click sound plays on ACTION_DOWN, before the click fires. Returning false leaves the
		// event unconsumed, so the click listener still runs. The system click sound is turned off
		// on the line above so that only this sound is heard.
		bt_new.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					if(loaded){
						soundPool.play(s_click, volume, volume, 1, 0, 1f);
					}
				}
				return false;
			}
		});


		// go resume
		bt_resume.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The code is regenerated from the current coin count and saved with it before the
				// game screen opens, so the stored pair stays consistent.
				sAppCode = genAppCode(iAppCoin + "");
				SharedPreferences.Editor editor = setting.edit();
				if(getString(R.string.app_lang).equals("th")) {
					editor.putInt("AppCoinTH", iAppCoin);
					editor.putString("AppCodeTH", sAppCode);
				}else{
					editor.putInt("AppCoinEN", iAppCoin);
					editor.putString("AppCodeEN", sAppCode);
				}
				editor.commit();

				mFirebaseAnalytics.setUserProperty("app_click","bt_resume");
				Intent i = new Intent(MainActivity.this, LogoActivity.class);
				startActivity(i);
			}
		});
		bt_resume.setSoundEffectsEnabled(false);
		bt_resume.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					if(loaded){
						soundPool.play(s_click, volume, volume, 1, 0, 1f);
					}
				}
				return false;
			}
		});
		
		// go youtube list
		bt_youtube_list.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mFirebaseAnalytics.setUserProperty("app_click","bt_youtube_list");
			    Intent i = new Intent(MainActivity.this, YoutubeListActivity.class);
			    startActivity(i);
			}
		});
		bt_youtube_list.setSoundEffectsEnabled(false);
		bt_youtube_list.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					if(loaded){
						soundPool.play(s_click, volume, volume, 1, 0, 1f);
					}
				}
				return false;
			}
		});
		
		// score
		bt_score.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				  mFirebaseAnalytics.setUserProperty("app_click","bt_score");
				  Intent i = new Intent(MainActivity.this, ScoreDailyActivity.class);
				  startActivity(i);
			}
		});
		bt_score.setSoundEffectsEnabled(false);
		bt_score.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					if(loaded){
						soundPool.play(s_click, volume, volume, 1, 0, 1f);
					}
				}
				return false;
			}
		});

		
		
		// sound
		bt_sound.setOnClickListener(new OnClickListener() {
			// Switching the sound updates the field, the saved setting and the button image
			// together. The sound is then played only if it was just turned on, because loaded now
			// follows isEnableSound.
			@Override
			public void onClick(View v) {
				if(isEnableSound){
					mFirebaseAnalytics.setUserProperty("app_click","sound_off");
					bt_sound.setBackgroundResource(R.drawable.bt_main_sound2);
					loaded = false;
					isEnableSound = false;					
					SharedPreferences.Editor editor = setting.edit();
					editor.putBoolean("enableSound", isEnableSound);
					editor.commit();
				}
				else{
					mFirebaseAnalytics.setUserProperty("app_click","sound_on");
					bt_sound.setBackgroundResource(R.drawable.bt_main_sound1);
					loaded = true;
					isEnableSound = true;
					SharedPreferences.Editor editor = setting.edit();
					editor.putBoolean("enableSound", isEnableSound);
					editor.commit();
				}					
					
				if(loaded){
					soundPool.play(s_click, volume, volume, 1, 0, 1f);
				}		    
			}
		});
		bt_sound.setSoundEffectsEnabled(false);

		
		// about
		bt_about.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
				// which is the index into items: 0 opens the store page for this app, 1 opens a
				// store search for the publisher, and 2 shows the about dialog.
				builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
				    @Override
				    public void onClick(DialogInterface dialog, int which) {
				        if(which==0){

							mFirebaseAnalytics.setUserProperty("app_click","lastest_version");
							Intent viewIntent =
									new Intent("android.intent.action.VIEW",
											Uri.parse("market://details?id=com.norradex.guessthesongth2016"));
							startActivity(viewIntent);
				        }
				        if(which==1){
							// publisher's other apps
							mFirebaseAnalytics.setUserProperty("app_click","to_norradex");
							Intent viewIntent =
									new Intent("android.intent.action.VIEW",
											Uri.parse("market://search?q=pub:Norradex"));
							startActivity(viewIntent);
				        }

						if(which==2){

							mFirebaseAnalytics.setUserProperty("app_click","about");
							final Dialog dialog_about = new Dialog(MainActivity.this, R.style.styleDialog);

							dialog_about.setContentView(R.layout.dailog_about);
							// Set dialog title
							dialog_about.setTitle(getString(R.string.msg_about_menu));

							dialog_about.show();

							dialog_about.setOnCancelListener(new DialogInterface.OnCancelListener() {
								@Override
								public void onCancel(DialogInterface dialog) {

								}
							});
						}
				    }
				}).show();
			    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {

					}
				});
			}
		});
		bt_about.setSoundEffectsEnabled(false);
		bt_about.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					if(loaded){
						soundPool.play(s_click, volume, volume, 1, 0, 1f);
					}
				}
				return false;
			}
		});
		
		// share
		bt_share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				mFirebaseAnalytics.setUserProperty("app_click","bt_share");
				// Sends the share text as plain text through a chooser, so the user picks the
				// target app each time.
				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			    shareIntent.setType("text/plain");
			   
			    // Add data to the intent, the receiving app will decide
			    // what to do with it.
			    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.msg_share_app));			   
			    startActivity(Intent.createChooser(shareIntent, getString(R.string.msg_share_app_menu)));	
			}
		});
		bt_share.setSoundEffectsEnabled(false);
		bt_share.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					if(loaded){
						soundPool.play(s_click, volume, volume, 1, 0, 1f);
					}
				}
				return false;
			}
		});
		
		// A zero info count shows a dialog that cannot be cancelled. It closes only through its
		// button, which calls setInfoCount for this language before dismissing.
		if(iCheckReadData == 0){
			
			final Dialog dialog_update_version = new Dialog(this, R.style.styleDialog);
			
			dialog_update_version.setContentView(R.layout.dialog_update_version);
			dialog_update_version.setCancelable(false);
			Button bt_update_version_ok = dialog_update_version.findViewById(R.id.bt_update_version_ok);
			bt_update_version_ok.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(loaded){
						soundPool.play(s_click, volume, volume, 1, 0, 1f);
					}
					dsThaiLogoQuiz.setInfoCount(getString(R.string.app_lang));
					dialog_update_version.dismiss();
				}
			});
			
			
			dialog_update_version.show();
			
		}

	}
	
	@Override
	protected void onResume() {
		// The store is reopened here because onPause closes it.
		dsThaiLogoQuiz.open();
		
		bt_new.setEnabled(true);
		// Both buttons are made visible first because they may have been hidden earlier; the
		// checks below then hide them again as needed.
		bt_resume.setVisibility(View.VISIBLE);
		bt_youtube_list.setVisibility(View.VISIBLE);

		if(getString(R.string.app_lang).equals("th")) {
			iRunningNo = setting.getInt("RunningNoTH", 0);
			iAppCoin = setting.getInt("AppCoinTH", 0);
			sAppCode = setting.getString("AppCodeTH", "09c6");
		}else{
			iRunningNo = setting.getInt("RunningNoEN", 0);
			iAppCoin = setting.getInt("AppCoinEN", 0);
			sAppCode = setting.getString("AppCodeEN", "09c6");
		}

		// The loaded count is read again so the visibility checks use the current store contents.
		iCountLoad = dsThaiLogoQuiz.getCountLoad(getString(R.string.app_lang));
		if(iRunningNo ==  iCountLoad){
			bt_resume.setVisibility(View.INVISIBLE);
			bt_youtube_list.setVisibility(View.INVISIBLE);
		}

		if(iRunningNo <  1){
			bt_youtube_list.setVisibility(View.INVISIBLE);
		}

		if(mAdView != null){
			mAdView.resume();
		}


		super.onResume();
	}


	// short check code derived from the value by chained MD5 hashes
	public static String genAppCode(String s){
		// Hashes three times, cutting the hex each time: 32 hex characters become the last 9, then
		// the last 6, then the last 4. The result is always 4 lowercase hex characters derived
		// only from s.
		String sMD5 = md5(s);
		sMD5 = sMD5.substring(sMD5.length() - 9,sMD5.length());
		sMD5 = md5(sMD5);
		sMD5 = sMD5.substring(sMD5.length() - 6,sMD5.length());
		sMD5 = md5(sMD5);
		sMD5 = sMD5.substring(sMD5.length() - 4,sMD5.length());
		return sMD5;
	}

	public static String md5(String s) {
	    MessageDigest digest;
	    String sHex = "";
	    try {
	        digest = MessageDigest.getInstance("MD5");
	        // getBytes uses the platform's default charset; for the digit strings passed in by
	        // genAppCode, this gives the same bytes on any common charset.
	        digest.update(s.getBytes());
	        byte[] messageDigest = digest.digest();

	        // Create Hex String
	        StringBuffer hexString = new StringBuffer();

            for (int i=0;i<messageDigest.length;i++) {
                // The mask turns the signed byte into 0–255, so no sign-extended ffffff prefix
                // appears. A single digit is padded, so byte 0x0A becomes "0a" and the hex string
                // is always 32 characters long.
                String sHex1=Integer.toHexString(messageDigest[i] & 0xFF);
                if (sHex1.length()==1) hexString.append('0');
                hexString.append(sHex1);
            }
	        
	        return hexString.toString();

	    } catch (NoSuchAlgorithmException e) {
	        e.printStackTrace();
	    }
	    // Reached only when no MD5 provider exists; the empty string is returned then.
	    return sHex;
	}
	
	
	public boolean isOnline() {
        ConnectivityManager conMgr = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // With no active network the device is offline; a network still connecting counts as
        // online.
        if (netInfo == null){
        	return false;		
        }
        return netInfo.isConnectedOrConnecting();
    }

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		// The store is closed every time the screen leaves the foreground, and onResume reopens
		// it.
		dsThaiLogoQuiz.close();
		if(mAdView != null){
			mAdView.pause();
		}

		super.onPause();
	}

	@Override
	protected void onDestroy() {
		dsThaiLogoQuiz.close();
		if(mAdView != null){
			mAdView.destroy();
		}

		// The pool is released last, after the ad; any later play call would fail, because the
		// field is null from here on.
		soundPool.release();
		soundPool = null;
		super.onDestroy();

	}

	@Override
	protected void onStart(){
		super.onStart();
	}

	@Override
	protected void onStop(){

		super.onStop();
	}

	/**
	 * The text and icon for one about-list row.
	 */
	public static class Item {
		public final String text;
		public final int icon;
		public Item(String text, Integer icon) {
		    this.text = text;
		    this.icon = icon;
		}
		@Override
		public String toString() {
		    return text;
		}
	}

}
