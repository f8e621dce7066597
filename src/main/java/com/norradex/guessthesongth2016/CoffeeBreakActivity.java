/*
 * Shows a break screen: onCreate reads a per-language running number and coin total from the
 * default shared preferences, uses the running number to choose both the remote page loaded into a
 * WebView and the background drawable, and shows the coin count. It also sets up a banner ad,
 * optional music played once, and a click sample played on button touch when sound is enabled. One
 * button opens the app's store details page and the other fades in and moves on to LogoActivity,
 * finishing this screen. With no network connection an inline HTML message replaces the remote
 * page. The pause, resume and destroy callbacks pause, resume and release the ad view, player and
 * sound pool that onCreate creates.
 */
package com.norradex.guessthesongth2016;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.List;

public class CoffeeBreakActivity extends Activity {

    //Firebase
    private FirebaseAnalytics mFirebaseAnalytics;
    private AdView mAdView;
	//Component
	private TextView tv_level;
	private TextView tv_coin;
	private Button bt_rate_this_app;
	private Button bt_next;

	//Shadow radius of texts and buttons
	int iRedius =3;
	//Setting
	private SharedPreferences setting;
	/**
	 * Set once in onCreate from the running number and only read when the device is online.
	 */
	private String sSaradd_URL = "";
	//Running No
	private int iRunningNo;
	//AppCoin
	private int iAppCoin;

	//Sound
	MediaPlayer player;
	/**
	 * Sample id returned by soundPool.load; it is passed to play() from both touch listeners.
	 */
	private int s_click;
	private SoundPool soundPool;
	/**
	 * Ratio of current to maximum music-stream volume, in the 0 to 1 range that SoundPool.play
	 * expects.
	 */
	private float volume;
	/**
	 * Becomes true only after the click sample has loaded and only if sound is enabled, so it
	 * alone decides whether a touch plays the click.
	 */
	boolean loaded = false;
	//Setting boolean enableSound
	private boolean isEnableSound;

	//Background
	ConstraintLayout cl_activity_coffee_break;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coffee_break);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


		//Firebase Analytic
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		//AdMob
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			// Left empty: nothing here waits for initialization, and the banner request below is
			// made right away.
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {

			}
		});

		//AdMob
		List<String> testDeviceIds = Arrays.asList(getString(R.string.ad_test_device1),
				getString(R.string.ad_test_device2), getString(R.string.ad_test_device3),
				getString(R.string.ad_test_device4), getString(R.string.ad_test_device5));
		// Devices whose ids are listed here get test ads instead of live ones; the ids come from
		// string resources.
		RequestConfiguration configuration =
				new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
		MobileAds.setRequestConfiguration(configuration);
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// The banner is resumed, paused and destroyed in the lifecycle methods further down.
		mAdView.loadAd(adRequest);

		//Setting
		setting = PreferenceManager.getDefaultSharedPreferences(this);
		// The "th" build keeps its progress under TH keys and every other language under EN keys,
		// so each language has its own running number and coins. A missing key reads as 0.
		if(getString(R.string.app_lang).equals("th")){
			iRunningNo = setting.getInt("RunningNoTH", 0);
			iAppCoin = setting.getInt("AppCoinTH", 0);
		}else{
			iRunningNo = setting.getInt("RunningNoEN", 0);
			iAppCoin = setting.getInt("AppCoinEN", 0);
		}
		//Enable Sound default == false
		isEnableSound = setting.getBoolean("enableSound",false);

		// Coffee break page chosen by running number
		if(iRunningNo == 30){
			// Only exact multiples of 30 from 30 to 1560 select a page. For example 30 gives page
			// 1, 60 page 2 and 1560 page 52, that is running number / 30.
			sSaradd_URL = getString(R.string.link_coffee_break_url1);
		}else if(iRunningNo == 60){
			sSaradd_URL = getString(R.string.link_coffee_break_url2);
		}else if(iRunningNo == 90){
			sSaradd_URL = getString(R.string.link_coffee_break_url3);
		}else if(iRunningNo == 120){
			sSaradd_URL = getString(R.string.link_coffee_break_url4);
		}else if(iRunningNo == 150){
			sSaradd_URL = getString(R.string.link_coffee_break_url5);
		}else if(iRunningNo == 180){
			sSaradd_URL = getString(R.string.link_coffee_break_url6);
		}else if(iRunningNo == 210){
			sSaradd_URL = getString(R.string.link_coffee_break_url7);
		}else if(iRunningNo == 240){
			sSaradd_URL = getString(R.string.link_coffee_break_url8);
		}else if(iRunningNo == 270){
			sSaradd_URL = getString(R.string.link_coffee_break_url9);
		}else if(iRunningNo == 300){
			sSaradd_URL = getString(R.string.link_coffee_break_url10);
		}else if(iRunningNo == 330){
			sSaradd_URL = getString(R.string.link_coffee_break_url11);
		}else if(iRunningNo == 360){
			sSaradd_URL = getString(R.string.link_coffee_break_url12);
		}else if(iRunningNo == 390){
			sSaradd_URL = getString(R.string.link_coffee_break_url13);
		}else if(iRunningNo == 420){
			sSaradd_URL = getString(R.string.link_coffee_break_url14);
		}else if(iRunningNo == 450){
			sSaradd_URL = getString(R.string.link_coffee_break_url15);
		}else if(iRunningNo == 480){
			sSaradd_URL = getString(R.string.link_coffee_break_url16);
		}else if(iRunningNo == 510){
			sSaradd_URL = getString(R.string.link_coffee_break_url17);
		}else if(iRunningNo == 540){
			sSaradd_URL = getString(R.string.link_coffee_break_url18);
		}else if(iRunningNo == 570){
			sSaradd_URL = getString(R.string.link_coffee_break_url19);
		}else if(iRunningNo == 600){
			sSaradd_URL = getString(R.string.link_coffee_break_url20);
		}else if(iRunningNo == 630){
			sSaradd_URL = getString(R.string.link_coffee_break_url21);
		}else if(iRunningNo == 660){
			sSaradd_URL = getString(R.string.link_coffee_break_url22);
		}else if(iRunningNo == 690){
			sSaradd_URL = getString(R.string.link_coffee_break_url23);
		}else if(iRunningNo == 720){
			sSaradd_URL = getString(R.string.link_coffee_break_url24);
		}else if(iRunningNo == 750){
			sSaradd_URL = getString(R.string.link_coffee_break_url25);
		}else if(iRunningNo == 780){
			sSaradd_URL = getString(R.string.link_coffee_break_url26);
		}else if(iRunningNo == 810){
			sSaradd_URL = getString(R.string.link_coffee_break_url27);
		}else if(iRunningNo == 840){
			sSaradd_URL = getString(R.string.link_coffee_break_url28);
		}else if(iRunningNo == 870){
			sSaradd_URL = getString(R.string.link_coffee_break_url29);
		}else if(iRunningNo == 900){
			sSaradd_URL = getString(R.string.link_coffee_break_url30);
		}else if(iRunningNo == 930){
			sSaradd_URL = getString(R.string.link_coffee_break_url31);
		}else if(iRunningNo == 960){
			sSaradd_URL = getString(R.string.link_coffee_break_url32);
		}else if(iRunningNo == 990){
			sSaradd_URL = getString(R.string.link_coffee_break_url33);
		}else if(iRunningNo == 1020){
			sSaradd_URL = getString(R.string.link_coffee_break_url34);
		}else if(iRunningNo == 1050){
			sSaradd_URL = getString(R.string.link_coffee_break_url35);
		}else if(iRunningNo == 1080){
			sSaradd_URL = getString(R.string.link_coffee_break_url36);
		}else if(iRunningNo == 1110){
			sSaradd_URL = getString(R.string.link_coffee_break_url37);
		}else if(iRunningNo == 1140){
			sSaradd_URL = getString(R.string.link_coffee_break_url38);
		}else if(iRunningNo == 1170){
			sSaradd_URL = getString(R.string.link_coffee_break_url39);
		}else if(iRunningNo == 1200){
			sSaradd_URL = getString(R.string.link_coffee_break_url40);
		}else if(iRunningNo == 1230){
			sSaradd_URL = getString(R.string.link_coffee_break_url41);
		}else if(iRunningNo == 1260){
			sSaradd_URL = getString(R.string.link_coffee_break_url42);
		}else if(iRunningNo == 1290){
			sSaradd_URL = getString(R.string.link_coffee_break_url43);
		}else if(iRunningNo == 1320){
			sSaradd_URL = getString(R.string.link_coffee_break_url44);
		}else if(iRunningNo == 1350){
			sSaradd_URL = getString(R.string.link_coffee_break_url45);
		}else if(iRunningNo == 1380){
			sSaradd_URL = getString(R.string.link_coffee_break_url46);
		}else if(iRunningNo == 1410){
			sSaradd_URL = getString(R.string.link_coffee_break_url47);
		}else if(iRunningNo == 1440){
			sSaradd_URL = getString(R.string.link_coffee_break_url48);
		}else if(iRunningNo == 1470){
			sSaradd_URL = getString(R.string.link_coffee_break_url49);
		}else if(iRunningNo == 1500){
			sSaradd_URL = getString(R.string.link_coffee_break_url50);
		}else if(iRunningNo == 1530){
			sSaradd_URL = getString(R.string.link_coffee_break_url51);
		}else if(iRunningNo == 1560){
			sSaradd_URL = getString(R.string.link_coffee_break_url52);
		}else{
			// Any other value, such as 0, 45 or anything above 1560, falls back to page 1.
			sSaradd_URL = getString(R.string.link_coffee_break_url1);
		}
		// The increment comes after the page choice, so the background below is chosen from the
		// number plus one. It changes only this field, not the stored preference.
		iRunningNo ++;

		//Background
		cl_activity_coffee_break = findViewById(R.id.cl_activity_coffee_break);
		// Backgrounds cycle through bg_main2, 3, 4, 1 in blocks of 50. For example a stored 60
		// becomes 61 here and gets bg_main2, and a stored 30 becomes 31, which no range covers, so
		// it gets bg_main1 from the else branch. The 601 to 700 block is 100 wide.
		if((iRunningNo >= 51 && iRunningNo <= 100)){
			cl_activity_coffee_break.setBackgroundResource(R.drawable.bg_main2);
		}else if((iRunningNo >= 101 && iRunningNo <= 150)){
			cl_activity_coffee_break.setBackgroundResource(R.drawable.bg_main3);
		}else if((iRunningNo >= 151 && iRunningNo <= 200)){
			cl_activity_coffee_break.setBackgroundResource(R.drawable.bg_main4);
		}else if((iRunningNo >= 201 && iRunningNo <= 250)){
			cl_activity_coffee_break.setBackgroundResource(R.drawable.bg_main1);
		}else if((iRunningNo >= 251 && iRunningNo <= 300)){
			cl_activity_coffee_break.setBackgroundResource(R.drawable.bg_main2);
		}else if((iRunningNo >= 301 && iRunningNo <= 350)){
			cl_activity_coffee_break.setBackgroundResource(R.drawable.bg_main3);
		}else if((iRunningNo >= 351 && iRunningNo <= 400)){
			cl_activity_coffee_break.setBackgroundResource(R.drawable.bg_main4);
		}else if((iRunningNo >= 401 && iRunningNo <= 450)){
			cl_activity_coffee_break.setBackgroundResource(R.drawable.bg_main1);
		}else if((iRunningNo >= 451 && iRunningNo <= 500)){
			cl_activity_coffee_break.setBackgroundResource(R.drawable.bg_main2);
		}else if((iRunningNo >= 501 && iRunningNo <= 550)){
			cl_activity_coffee_break.setBackgroundResource(R.drawable.bg_main3);
		}else if((iRunningNo >= 551 && iRunningNo <= 600)){
			cl_activity_coffee_break.setBackgroundResource(R.drawable.bg_main4);
		}else if((iRunningNo >= 601 && iRunningNo <= 700)){
			cl_activity_coffee_break.setBackgroundResource(R.drawable.bg_main1);
		}else if((iRunningNo >= 701 && iRunningNo <= 750)){
			cl_activity_coffee_break.setBackgroundResource(R.drawable.bg_main2);
		}else if((iRunningNo >= 751 && iRunningNo <= 800)){
			cl_activity_coffee_break.setBackgroundResource(R.drawable.bg_main3);
		}else if((iRunningNo >= 801 && iRunningNo <= 850)){
			cl_activity_coffee_break.setBackgroundResource(R.drawable.bg_main4);
		}else if((iRunningNo >= 851 && iRunningNo <= 900)){
			cl_activity_coffee_break.setBackgroundResource(R.drawable.bg_main1);
		}else if((iRunningNo >= 901 && iRunningNo <= 950)){
			cl_activity_coffee_break.setBackgroundResource(R.drawable.bg_main2);
		}else{
			// Covers 1 to 50, anything above 950, and zero or negative values.
			cl_activity_coffee_break.setBackgroundResource(R.drawable.bg_main1);
		}

		//Sound
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		//getting the current volume of Mediaplayer
		float actVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		//getting the maximum possible volume of Mediaplayer
		final float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		//calculating the sound volume ratio
		volume = actVolume / maxVolume;
		//Change the volume of the Mediaplayer by clicking on the volume button
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Up to 7 streams can play at once on the music stream; the last argument is the
		// sample-rate quality, which is unused.
		soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);

		//OnLoadCompleteListener()
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,int status) {
				// The sound setting is read before this callback runs, so its value when onCreate
				// ran decides whether clicks can ever play on this screen.
				if(isEnableSound){ // allowed sound
					loaded = true;
				} else{ // not allowed sound
					loaded = false;
				}
			}});
		//load sound
		s_click = soundPool.load(this, R.raw.s_click, 1);

		// The player is created only when sound is enabled, so it may be null. onDestroy checks
		// for that before releasing it.
		if(isEnableSound) { // allowed sound
			//Sound coffee_break
			player = MediaPlayer.create(this, R.raw.s_coffee_break);
			player.setLooping(false);
			player.setVolume(100,100);
			player.start();
		}

		//TextView(Level)
		tv_level = findViewById(R.id.tv_level);
		tv_level.setShadowLayer(iRedius, 0, 0, Color.BLACK);

		//TextView(Coin)
		tv_coin = findViewById(R.id.tv_coin);
		tv_coin.setShadowLayer(iRedius, 0, 0, Color.BLACK);
		// Zero and negative totals both show as "0".
		String sCoin =(iAppCoin <= 0)?"0":iAppCoin+"";
		tv_coin.setText(sCoin);

		//Button(rate this app)
		bt_rate_this_app = findViewById(R.id.bt_rate_this_app);
		bt_rate_this_app.setShadowLayer(iRedius, 0, 0, Color.BLACK);
		// The platform's own click sound is turned off so that only the SoundPool sample plays.
		bt_rate_this_app.setSoundEffectsEnabled(false);
		bt_rate_this_app.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//FireBase
				mFirebaseAnalytics.setUserProperty("app_click", "bt_rate_this_app");

				// Opens the app's details page through the market scheme with a VIEW intent. This
				// screen stays open underneath.
				Intent viewIntent =
						new Intent("android.intent.action.VIEW",
								Uri.parse("market://details?id=com.norradex.guessthesongth2016"));
				startActivity(viewIntent);
			}});
		//bt_rate_this_app touch listener
		bt_rate_this_app.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Plays the click on finger down, before the click is delivered.
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					if(loaded){
						soundPool.play(s_click, volume, volume, 1, 0, 1f);
					}
				}
				// Returning false lets the touch continue, so the click listener still runs after
				// the sound.
				return false;
			}});

		//Button(bt_next)
		bt_next = findViewById(R.id.bt_next);
		bt_next.setSoundEffectsEnabled(false);
		bt_next.setShadowLayer(iRedius, 0, 0, Color.BLACK);
		// Fades from fully transparent to fully opaque.
		AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
		//Fade in bt_next
		bt_next.setVisibility(View.INVISIBLE);
		bt_next.startAnimation(animation1);
		// Duration and fill-after are set on the same animation object that was handed to
		// startAnimation above.
		animation1.setDuration(5000);//5000 milliseconds
		animation1.setFillAfter(true);
		bt_next.setVisibility(View.VISIBLE);
		bt_next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//Disable bt_next
				bt_next.setEnabled(false);
				Intent LaunchIntent = new Intent(CoffeeBreakActivity.this, LogoActivity.class);
				// This flag removes the enter animation and overridePendingTransition(0, 0)
				// removes the exit animation, so the switch to LogoActivity happens without any
				// transition.
				LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				finish();
				overridePendingTransition(0, 0);
				startActivity(LaunchIntent);
			}});
		//bt_next touch listener
		bt_next.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					if(loaded){
						soundPool.play(s_click, volume, volume, 1, 0, 1f);
					}
				}
				return false;
			}});

		//Coffee break information
		final WebView webInfo =
				findViewById(R.id.wv_info);

		// With this client, links tapped in the page load inside the same WebView instead of being
		// sent to another app.
		webInfo.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				// True tells the WebView the load was handled here, since loadUrl was already
				// called.
				return true;
			}
		});
		// The remote page is requested only when a network is active. Otherwise a short page built
		// from two string resources is shown, with a null base URL.
		if (isOnline()) {
			Toast toast = Toast.makeText(this,getString(R.string.msg_coffee_break), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			//Load coffee break page
			webInfo.loadUrl(sSaradd_URL);

		}else{
			//Load string html
			webInfo.loadDataWithBaseURL(null, "<!DOCTYPE HTML><html><head><title>"+getString(R.string.msg_coffee_break)+"</title> </head> <body><br><br><br><br><center>"+
					getString(R.string.msg_coffee_break_online)+"</center></body></html>","text/html","UTF-8",null);

		}

	}//[END onCreate]

	//METHOD *************************************************************************************************
	public boolean isOnline() {
		// Returns false when there is no active network, because getActiveNetworkInfo then gives
		// null, and true while that network is connected or still connecting.
		ConnectivityManager cm =
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}
	@Override
	protected void onResume(){
		// mAdView is set in onCreate, so the null checks here only matter if onCreate ended before
		// reaching findViewById.
		if (mAdView!= null) {
			mAdView.resume();
		}
		super.onResume();
	}
	@Override
	protected  void onPause(){
		if (mAdView!= null) {
			mAdView.pause();
		}
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		if (player != null) {
			// Frees the music player, which exists only if sound was enabled in onCreate.
			player.release();
		}
		if (mAdView != null) {
			mAdView.destroy();
		}
		// The sound pool is always created in onCreate, so it is released without a null check.
		soundPool.release();
		super.onDestroy();
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	//[END METHOD]
}
