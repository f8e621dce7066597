/*
 * Shows a list of songs from the local database, filtered by the app's language and the player's
 * saved progress, under a banner ad and the saved coin count. Progress, coins and the app code are
 * read from the default shared preferences under keys with a language suffix. Tapping a row writes
 * that song's video URL, title and first hint into the same preferences and then opens
 * PlayerActivity, so the song reaches the player through preferences rather than intent extras.
 * The database is opened in onCreate, closed in onPause and onDestroy, and opened again in
 * onResume.
 */
package com.norradex.guessthesongth2016;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.List;

public class YoutubeListActivity extends ListActivity  {
    List<PJYoutube> values;
    DSThaiLogoQuiz dsThaiLogoQuiz;
    private String sAppCode = "";
    private int iRunningNo;
    private int iAppCoin;
    private SharedPreferences setting;
    TextView tv_player_title;
    TextView tv_coin;
    //Google Analytic variable
    private FirebaseAnalytics mFirebaseAnalytics;

    //For Text Shadow
    int iRedius = 3;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_list);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // These ids come from string resources; the ad library serves test ads to the devices they
        // name.
        List<String> testDeviceIds = Arrays.asList(getString(R.string.ad_test_device1), getString(R.string.ad_test_device2),  getString(R.string.ad_test_device3));
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The "th" resource value selects the TH keys and any other value selects the EN keys, so
        // each language keeps its own progress and coins; on a first run both numbers default to
        // 0.
        this.setting = PreferenceManager.getDefaultSharedPreferences(this);
        if (getString(R.string.app_lang).equals("th")) {
            iRunningNo = this.setting.getInt("RunningNoTH", 0);
            iAppCoin = this.setting.getInt("AppCoinTH", 0);
            sAppCode = this.setting.getString("AppCodeTH", "09c6");
        } else {
            iRunningNo = this.setting.getInt("RunningNoEN", 0);
            iAppCoin = this.setting.getInt("AppCoinEN", 0);
            sAppCode = this.setting.getString("AppCodeEN", "09c6");
        }

        /*
        * Setting the coin and title output
         */
        tv_player_title = findViewById(R.id.tv_player_title);
        tv_coin = findViewById(R.id.tv_coin);
        // A radius of 3 with zero x and y offset puts an even black glow around the text instead
        // of a drop shadow.
        tv_player_title.setShadowLayer(iRedius, 0, 0 , Color.BLACK);
        tv_coin.setShadowLayer(iRedius, 0, 0 , Color.BLACK);
        tv_coin.setText(""+iAppCoin);

        //Read Database
        dsThaiLogoQuiz = new DSThaiLogoQuiz(this);
        dsThaiLogoQuiz.open();
        // The language code and running number are passed to the query; the click handler later
        // looks up values by row position, so this list has to be the same list the adapter shows.
        values = dsThaiLogoQuiz.getYoutubeList(getString(R.string.app_lang),iRunningNo);

        // The layout and text view ids given to the base class are never used to draw rows,
        // because getView below inflates its own row layout.
        ArrayAdapter<PJYoutube> adapter = new YoutubeListAdapter(this,
                android.R.layout.simple_list_item_1, R.id.tv_coin, values);

        setListAdapter(adapter);

        ListView listView = findViewById(android.R.id.list);
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PJYoutube youtube_selected = values.get(position);

                SharedPreferences.Editor editor = setting.edit();
                editor.putString("YouTube",youtube_selected.getY_youtube_url());
                editor.putString("SongTitle",youtube_selected.getY_title());
                editor.putString("Artist",youtube_selected.getY_hint1());
                // commit writes synchronously, so the three keys are stored before PlayerActivity
                // starts.
                editor.commit();

                Intent intent = new Intent (YoutubeListActivity.this,PlayerActivity.class);
                // Together with overridePendingTransition(0,0), this flag opens the player with no
                // transition animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                overridePendingTransition(0,0);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
        // The database is closed after super.onDestroy, so the ad view is already destroyed by
        // then.
        dsThaiLogoQuiz.close();
    }

    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
        // The database is closed each time the screen goes to the background and opened again in
        // onResume.
        dsThaiLogoQuiz.close();
    }

    @Override
    protected void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
        dsThaiLogoQuiz.open();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    /*
    *Display list of songs on screen
     */
    private class YoutubeListAdapter extends ArrayAdapter<PJYoutube> {
        List<PJYoutube> youtube_values;
        public YoutubeListAdapter(Context context, int resource, int textViewResourceId, List<PJYoutube> objects) {
            super(context, resource, textViewResourceId, objects);
            this.youtube_values = objects;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call, and convertView is not reused.
            PJYoutube youtubeItem = youtube_values.get(position);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View youtubeView = inflater.inflate(R.layout.youtube_item_adapter, parent, false);

            TextView tv_no = youtubeView.findViewById(R.id.tv_no);
            TextView tv_title = youtubeView.findViewById(R.id.tv_title);
            tv_no.setShadowLayer(iRedius, 0, 0 , Color.BLACK);
            tv_title.setShadowLayer(iRedius, 0, 0 , Color.BLACK);

            // For an item with id 5, title "Song" and hint1 "Band", the row shows "5" and "Song
            // (Band)".
            tv_no.setText("" + youtubeItem.getY_id());
            tv_title.setText(youtubeItem.getY_title() + " (" + youtubeItem.getY_hint1() +")");

            return youtubeView;
        }
    }
}
