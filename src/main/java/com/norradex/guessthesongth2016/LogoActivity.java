/*
 * Runs one question of the song quiz. onCreate reads the solved count, coins and code for the app
 * language from preferences and loads song iRunningNo + 1 from DSThaiLogoQuiz. It shuffles that
 * song's eighteen characters onto the choice buttons and shows as many answer slots as the song's
 * word count. A choice click calls selectChar, a filled-slot click calls undoChar, and every
 * placement runs checkResult, which on a right answer pays coins, saves progress, posts the score
 * and reveals the next button. The database is opened in onCreate and onResume and closed in
 * onPause and onDestroy.
 */
package com.norradex.guessthesongth2016;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * The question screen: the song at the next load position, its lyric, the answer slots and the
 * eighteen choice characters. The hint dialog (HelperButtonListener) works on the fields below.
 */
public class LogoActivity extends Activity {

	/**
	 * Relative path on the game server that takes a player's score.
	 */
	static final String URL_SUBMIT_SCORE = "/score/submit";

	/**
	 * Kept one by one for findViewById; onCreate packs them in order into bt_results and bt_chs,
	 * which the index-based methods use.
	 */
	Button bt_result1,bt_result2,bt_result3,bt_result4,bt_result5,bt_result6,bt_result7,bt_result8,bt_result9;
	Button bt_result10,bt_result11,bt_result12,bt_result13,bt_result14,bt_result15,bt_result16,bt_result17,bt_result18;
	Button bt_ch1,bt_ch2,bt_ch3,bt_ch4,bt_ch5,bt_ch6,bt_ch7,bt_ch8,bt_ch9;
	Button bt_ch10,bt_ch11,bt_ch12,bt_ch13,bt_ch14,bt_ch15,bt_ch16,bt_ch17,bt_ch18;
	Button bt_gethint,bt_next;
	Button[] bt_results,bt_chs;
	TextView tv_level,tv_coin,tv_lyric;
	ImageView iv_logo_answer;
	/**
	 * Gates every sound: it becomes true only after a sample has loaded, and only when sound is
	 * enabled in the settings.
	 */
	boolean loaded = false;
	boolean isHelperShowLogo = false;
	/**
	 * Shadow radius given to setShadowLayer for the text views and buttons.
	 */
	int iRedius = 3;
	/**
	 * iRunningNo counts solved songs for the app language, so the question shown is number
	 * iRunningNo + 1; iAppCoin is the coin balance.
	 */
	int iRunningNo,iAppCoin;
	/**
	 * Saved next to the coins and regenerated from the balance whenever a solve changes it.
	 */
	String sAppCode = "";
	SharedPreferences setting;
	private boolean isEnableSound;
	SoundPool soundPool;
	int s_click,s_show_logo,s_type_char,s_type_undo,s_win,s_wrong;
	float volume;
	DSThaiLogoQuiz dsThaiLogoQuiz;
	private AdView mAdView;
	FirebaseAnalytics mFirebaseAnalytics;

	/**
	 * Correct_Char is the number of answer slots. sResult holds the answer in order, sSelect what
	 * the player has put in each slot ("" when empty), sSwapData the character on each choice
	 * button, and flag_ch whether that choice is still on the board.
	 */
	int Correct_Char = 0;
	/**
	 * Raised by selectChar and lowered by undoChar; checkResult looks at the slots themselves and
	 * not at this count.
	 */
	int iSelect_Count = 0;
	String[] sSelect = new String[18];
	String[] sResult = new String[18];
	String[] sSwapData = new String[18];
	/**
	 * Each array has one entry for each of the eighteen layout buttons, but only the first
	 * Correct_Char entries of sSelect and sResult take part in answering.
	 */
	boolean[] flag_ch = new boolean[18];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logo);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		List<String> testDeviceIds = Arrays.asList(getString(R.string.ad_test_device1),getString(R.string.ad_test_device2),getString(R.string.ad_test_device3));
		RequestConfiguration configuration =
				new RequestConfiguration.Builder()
						.setTestDeviceIds(testDeviceIds).build();
		MobileAds.setRequestConfiguration(configuration);
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		setting = PreferenceManager.getDefaultSharedPreferences(this);
		// Progress is kept per language: the TH keys when app_lang is th, the EN keys for any
		// other value.
		if(getString(R.string.app_lang).equals("th")) {
			iRunningNo = setting.getInt("RunningNoTH", 0);
			iAppCoin = setting.getInt("AppCoinTH", 0);
			sAppCode = setting.getString("AppCodeTH", "09c6");
		}else{
			iRunningNo = setting.getInt("RunningNoEN", 0);
			iAppCoin = setting.getInt("AppCoinEN", 0);
			sAppCode = setting.getString("AppCodeEN", "09c6");
		}
		// Defaults to false, so sounds stay silent until the setting is turned on.
		isEnableSound = setting.getBoolean("enableSound", false);

		dsThaiLogoQuiz = new DSThaiLogoQuiz(this);
		dsThaiLogoQuiz.open();

		// The question is the song after the last solved one.
		PJSong song = dsThaiLogoQuiz.getSong(iRunningNo + 1, getString(R.string.app_lang));

		// sound
		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Sounds play at the music stream's current level as a fraction: 6 of 15 gives 0.4 on both
		// channels.
		volume = actualVolume / maxVolume;
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Up to 10 sounds can play at once on the music stream.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				// Called once for each sample as it loads, so the first finished sample already
				// enables play calls for all six ids.
				loaded = isEnableSound;
			}
		});
		s_click = soundPool.load(this, R.raw.s_click, 1);
		s_show_logo = soundPool.load(this, R.raw.s_show_logo, 1);
		s_type_char = soundPool.load(this, R.raw.s_type_char, 1);
		s_type_undo = soundPool.load(this, R.raw.s_type_undo, 1);
		s_win = soundPool.load(this, R.raw.s_win, 1);
		s_wrong = soundPool.load(this, R.raw.s_wrong, 1);

		tv_level = findViewById(R.id.tv_level);
		tv_coin = findViewById(R.id.tv_coin);
		tv_lyric = findViewById(R.id.tv_lyric);
		tv_level.setShadowLayer(iRedius, 0, 0, Color.BLACK);
		tv_coin.setShadowLayer(iRedius, 0, 0, Color.BLACK);
		tv_lyric.setShadowLayer(iRedius, 0, 0, Color.BLACK);
		tv_level.setText((iRunningNo + 1) + "");
		// A negative balance is shown as 0.
		tv_coin.setText((iAppCoin <= 0) ? "0" : iAppCoin + "");
		tv_lyric.setText(song.getS_lyric());

		iv_logo_answer = findViewById(R.id.iv_logo_answer);

		bt_result1 = findViewById(R.id.bt_result1);
		bt_result2 = findViewById(R.id.bt_result2);
		bt_result3 = findViewById(R.id.bt_result3);
		bt_result4 = findViewById(R.id.bt_result4);
		bt_result5 = findViewById(R.id.bt_result5);
		bt_result6 = findViewById(R.id.bt_result6);
		bt_result7 = findViewById(R.id.bt_result7);
		bt_result8 = findViewById(R.id.bt_result8);
		bt_result9 = findViewById(R.id.bt_result9);
		bt_result10 = findViewById(R.id.bt_result10);
		bt_result11 = findViewById(R.id.bt_result11);
		bt_result12 = findViewById(R.id.bt_result12);
		bt_result13 = findViewById(R.id.bt_result13);
		bt_result14 = findViewById(R.id.bt_result14);
		bt_result15 = findViewById(R.id.bt_result15);
		bt_result16 = findViewById(R.id.bt_result16);
		bt_result17 = findViewById(R.id.bt_result17);
		bt_result18 = findViewById(R.id.bt_result18);
		bt_ch1 = findViewById(R.id.bt_ch1);
		bt_ch2 = findViewById(R.id.bt_ch2);
		bt_ch3 = findViewById(R.id.bt_ch3);
		bt_ch4 = findViewById(R.id.bt_ch4);
		bt_ch5 = findViewById(R.id.bt_ch5);
		bt_ch6 = findViewById(R.id.bt_ch6);
		bt_ch7 = findViewById(R.id.bt_ch7);
		bt_ch8 = findViewById(R.id.bt_ch8);
		bt_ch9 = findViewById(R.id.bt_ch9);
		bt_ch10 = findViewById(R.id.bt_ch10);
		bt_ch11 = findViewById(R.id.bt_ch11);
		bt_ch12 = findViewById(R.id.bt_ch12);
		bt_ch13 = findViewById(R.id.bt_ch13);
		bt_ch14 = findViewById(R.id.bt_ch14);
		bt_ch15 = findViewById(R.id.bt_ch15);
		bt_ch16 = findViewById(R.id.bt_ch16);
		bt_ch17 = findViewById(R.id.bt_ch17);
		bt_ch18 = findViewById(R.id.bt_ch18);
		bt_results = new Button[]{bt_result1,bt_result2,bt_result3,bt_result4,bt_result5,bt_result6,bt_result7,bt_result8,bt_result9,
				bt_result10,bt_result11,bt_result12,bt_result13,bt_result14,bt_result15,bt_result16,bt_result17,bt_result18};
		bt_chs = new Button[]{bt_ch1,bt_ch2,bt_ch3,bt_ch4,bt_ch5,bt_ch6,bt_ch7,bt_ch8,bt_ch9,
				bt_ch10,bt_ch11,bt_ch12,bt_ch13,bt_ch14,bt_ch15,bt_ch16,bt_ch17,bt_ch18};

		// The first s_word_num characters are the answer; all eighteen, shuffled, are the choices.
		String[] sChars = {song.getS_ch1(),song.getS_ch2(),song.getS_ch3(),song.getS_ch4(),song.getS_ch5(),song.getS_ch6(),
				song.getS_ch7(),song.getS_ch8(),song.getS_ch9(),song.getS_ch10(),song.getS_ch11(),song.getS_ch12(),
				song.getS_ch13(),song.getS_ch14(),song.getS_ch15(),song.getS_ch16(),song.getS_ch17(),song.getS_ch18()};
		// The word count sets the answer length: with 4, ch1 to ch4 in order are the answer and
		// the other fourteen are decoys, while all eighteen are shuffled onto the choice buttons.
		Correct_Char = (int) song.getS_word_num();
		List<String> lSwap = new ArrayList<String>(Arrays.asList(sChars));
		Collections.shuffle(lSwap);
		for (int i = 0; i < 18; i++) {
			sResult[i] = (i < Correct_Char) ? sChars[i] : "";
			sSelect[i] = "";
			sSwapData[i] = lSwap.get(i);
			flag_ch[i] = true;

			// Each listener captures its own index through this final copy, since i keeps
			// changing.
			final int iSlot = i;
			bt_results[i].setText("");
			// Slots start empty and disabled until selectChar fills them; slots past the answer
			// length are GONE, so the row shrinks to fit.
			bt_results[i].setEnabled(false);
			bt_results[i].setSoundEffectsEnabled(false);
			bt_results[i].setVisibility((i < Correct_Char) ? View.VISIBLE : View.GONE);
			bt_results[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					undoChar(iSlot);
				}
			});

			bt_chs[i].setText(sSwapData[i]);
			bt_chs[i].setSoundEffectsEnabled(false);
			bt_chs[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					selectChar(iSlot);
				}
			});
		}

		bt_gethint = findViewById(R.id.bt_gethint);
		bt_gethint.setShadowLayer(iRedius, 0, 0, Color.BLACK);
		bt_gethint.setSoundEffectsEnabled(false);
		// The hint listener gets this activity and works on its fields directly.
		bt_gethint.setOnClickListener(new HelperButtonListener(this));

		bt_next = findViewById(R.id.bt_next);
		bt_next.setShadowLayer(iRedius, 0, 0, Color.BLACK);
		bt_next.setSoundEffectsEnabled(false);
		bt_next.setVisibility(View.INVISIBLE);
		bt_next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(loaded){
					soundPool.play(s_click, volume, volume, 1, 0, 1f);
				}
				// Disabled at once, so a second tap cannot start a second screen.
				bt_next.setEnabled(false);
				Intent i;
				// checkResult has already raised iRunningNo. After song 30 the count is 30 and the
				// coffee break opens; any other count reloads this activity for the next song.
				// When the count equals the number of loaded songs, the screen just closes.
				if(iRunningNo == dsThaiLogoQuiz.getCountLoad(getString(R.string.app_lang))){
					// every loaded song is solved: back to the menu
					finish();
					return;
				}else if(iRunningNo % 30 == 0){
					i = new Intent(LogoActivity.this, CoffeeBreakActivity.class);
				}else{
					i = new Intent(LogoActivity.this, LogoActivity.class);
				}
				// NO_ANIMATION together with overridePendingTransition(0, 0) swaps screens without
				// a visible transition.
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				finish();
				overridePendingTransition(0, 0);
				startActivity(i);
			}
		});

		// The answer picture stays hidden until the picture hint shows it.
		if(isOnline()){
			// A failed download, or bytes that do not decode, leaves the picture empty without
			// telling the player.
			HttpRestClient.get(song.getS_answer_url(), null, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					Bitmap bitmap = BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
					if(bitmap != null){
						iv_logo_answer.setImageBitmap(bitmap);
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				}
			});
		}
	}

	/**
	 * Puts the character of choice i into the first empty slot and takes the choice off the board.
	 */
	void selectChar(int i) {
		// A choice that is already on a slot is ignored.
		if(!flag_ch[i]){
			return;
		}
		// Scans only the first Correct_Char slots from the left, so the character fills the
		// leftmost gap: with slots A, empty, B it goes to slot 1. When every slot is full, nothing
		// changes and the choice stays on the board.
		for (int k = 0; k < Correct_Char; k++) {
			if(sSelect[k].equals("")){
				sSelect[k] = sSwapData[i];
				bt_results[k].setText(sSelect[k]);
				bt_results[k].setEnabled(true);
				bt_chs[i].setVisibility(View.INVISIBLE);
				flag_ch[i] = false;
				iSelect_Count++;
				if(loaded){
					soundPool.play(s_type_char, volume, volume, 1, 0, 1f);
				}
				// Runs after every placement; checkResult returns at once while any gap remains.
				checkResult();
				return;
			}
		}
	}

	/**
	 * Empties slot k and puts a hidden choice with the same character back on the board.
	 */
	void undoChar(int k) {
		// Clicking an empty slot does nothing.
		if(sSelect[k].equals("")){
			return;
		}
		// Matching is by text, so with a repeated character the first hidden button bearing it
		// comes back, and which one comes back does not matter. If none matches, the slot is still
		// emptied.
		for (int j = 0; j < 18; j++) {
			if(!flag_ch[j] && sSwapData[j].equals(sSelect[k])){
				bt_chs[j].setVisibility(View.VISIBLE);
				flag_ch[j] = true;
				break;
			}
		}
		sSelect[k] = "";
		bt_results[k].setText("");
		bt_results[k].setEnabled(false);
		iSelect_Count--;
		if(loaded){
			soundPool.play(s_type_undo, volume, volume, 1, 0, 1f);
		}
	}

	/**
	 * Does nothing while a slot is empty. A full, right answer solves the song; a wrong one is
	 * told and charges nothing.
	 */
	public void checkResult() {
		for (int i = 0; i < Correct_Char; i++) {
			if(sSelect[i].equals("")){
				return;
			}
		}
		// Compared by text in order, so two equal characters may come from either button. On a
		// wrong answer the slots stay filled until the player undoes some, and the check reruns
		// each time the last gap is filled again.
		for (int i = 0; i < Correct_Char; i++) {
			if(!sSelect[i].equals(sResult[i])){
				if(loaded){
					soundPool.play(s_wrong, volume, volume, 1, 0, 1f);
				}
				Toast.makeText(this, getString(R.string.msg_try_again), Toast.LENGTH_SHORT).show();
				return;
			}
		}

		if(loaded){
			soundPool.play(s_win, volume, volume, 1, 0, 1f);
		}
		// The song is solved: nothing on the board takes a click any more.
		for (int i = 0; i < 18; i++) {
			bt_results[i].setEnabled(false);
			bt_chs[i].setEnabled(false);
		}
		bt_gethint.setEnabled(false);

		// Each solve pays 10 coins, and the code is rebuilt from the new balance so that both are
		// saved together.
		iAppCoin = iAppCoin + 10;
		sAppCode = genAppCode(iAppCoin + "");
		iRunningNo++;
		SharedPreferences.Editor editor = setting.edit();
		if(getString(R.string.app_lang).equals("th")) {
			editor.putInt("RunningNoTH", iRunningNo);
			editor.putInt("AppCoinTH", iAppCoin);
			editor.putString("AppCodeTH", sAppCode);
		}else{
			editor.putInt("RunningNoEN", iRunningNo);
			editor.putInt("AppCoinEN", iAppCoin);
			editor.putString("AppCodeEN", sAppCode);
		}
		// commit writes synchronously, so the new count and coins are stored before the score is
		// posted or the next screen starts.
		editor.commit();
		tv_coin.setText(iAppCoin + "");
		Toast.makeText(this, getString(R.string.msg_you_got_10_coin), Toast.LENGTH_SHORT).show();

		// The database records the new count as the furthest stage for the language.
		dsThaiLogoQuiz.setMaxStage(iRunningNo, getString(R.string.app_lang));
		submitScore();

		// Shown last, because its handler relies on iRunningNo having been raised already.
		bt_next.setVisibility(View.VISIBLE);
	}

	/**
	 * Posts the player's running number to the game server. Below MIN_LOGO_TO_CHECK_SUBMIT every
	 * solve is posted; from it on, only once DIFF_TIME_MILLIS_SUBMIT_DATA has passed since the last
	 * post.
	 */
	void submitScore() {
		long lNow = System.currentTimeMillis();
		// Below MIN_LOGO_TO_CHECK_SUBMIT every solve posts. At or above it, a solve posts only
		// when DIFF_TIME_MILLIS_SUBMIT_DATA has passed since LastSubmitTime, which defaults to 0,
		// so a player who has never posted passes the time test. Without a profile record, nothing
		// is posted.
		if(isOnline() && dsThaiLogoQuiz.isHasProfileRecord(getString(R.string.app_lang))
				&& (iRunningNo < MainActivity.MIN_LOGO_TO_CHECK_SUBMIT
				|| lNow - setting.getLong("LastSubmitTime", 0) >= MainActivity.DIFF_TIME_MILLIS_SUBMIT_DATA)){
			PJProfile profile = dsThaiLogoQuiz.getProfile(getString(R.string.app_lang));
			RequestParams params = new RequestParams();
			params.put("p_id", profile.getPf_id());
			params.put("p_name", profile.getPf_name());
			params.put("p_province", profile.getPf_province());
			params.put("p_lang", getString(R.string.app_lang));
			params.put("p_score", iRunningNo);
			// The server's reply is ignored whether it succeeds or fails.
			HttpRestClient.post(URL_SUBMIT_SCORE, params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				}
			});
			// Stored when the request is sent and not when it succeeds; the key has no language
			// suffix, so one interval covers both languages.
			setting.edit().putLong("LastSubmitTime", lNow).commit();
		}
	}

	/**
	 * Tells the player that the coins are short; nothing is charged.
	 */
	public void getNoMoreCoins() {
		// The OK button has no listener, so it only closes the dialog.
		new AlertDialog.Builder(this)
				.setTitle(getString(R.string.msg_no_coin_title))
				.setMessage(getString(R.string.msg_no_coin_message))
				.setPositiveButton(getString(R.string.msg_ok), null)
				.show();
	}

	/**
	 * The hint listeners call this; the code is MainActivity's, which checks it at start.
	 */
	public String genAppCode(String s){
		return MainActivity.genAppCode(s);
	}

	public boolean isOnline() {
		ConnectivityManager conMgr = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
		// Also true while a connection is still being set up.
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}

	@Override
	protected void onResume() {
		// Reopens the database that onPause closed; on first start this follows the open call in
		// onCreate.
		dsThaiLogoQuiz.open();
		if(mAdView != null){
			mAdView.resume();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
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
		// The pool is released and dropped here, so any play after this point would have no pool.
		soundPool.release();
		soundPool = null;
		super.onDestroy();
	}
}
