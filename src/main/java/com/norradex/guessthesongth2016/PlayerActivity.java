/*
 * Shows the video for the current song in a YouTube player, with the song title, artist and coin
 * count read from the default shared preferences, plus a back button that can play a click sound.
 * onCreate does all the setup in order: it reads preferences, prepares the sound pool, binds the
 * views, picks a background from the running number, and registers a listener that loads the video
 * once the player is ready. The loaded flag is set by the sound pool callback and read by the back
 * button's touch listener. onConfigurationChanged resizes the player on rotation, and onDestroy
 * releases the sound pool.
 */
package com.norradex.guessthesongth2016;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class PlayerActivity extends AppCompatActivity {

    static final String TAG = "RIS20";

    // Constant value
    private static final int PORTRAIT_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

    /**
     * fullscreen, ll_top, ll_back and otherViews are assigned here but not read elsewhere in this
     * class.
     */
    private boolean fullscreen = true;
    private ConstraintLayout cl_activity_player;
    private LinearLayout ll_top;
    private LinearLayout ll_back;
    private Button bt_back;
    private YouTubePlayerView youTubePlayerView;
    private View otherViews;
    private int iRunningNo;
    private int iAppCoin;
    TextView tv_song_title;
    TextView tv_artist;
    TextView tv_player_title;
    TextView tv_coin;
    TextView tv_desc1;
    TextView tv_desc2;
    TextView tv_desc3;
    int iRedius = 3;
    private SharedPreferences setting;
    private String sSongTitle;
    private String sArtist;
    private boolean isEnableSound;
    private FirebaseAnalytics mFirebaseAnalytics;

    // Sound
    private float volume;
    private SoundPool soundPool;
    private int s_click;
    /**
     * Becomes true only after the click sample finishes loading while sound is enabled. Until
     * then, touches on the back button stay silent.
     */
    boolean loaded = false;
    private String sYouTube;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        // SENSOR lets the screen follow the device in both orientations, which is what lets
        // onConfigurationChanged see landscape and portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        // Obtain the FirebaseAnalytics instance.
        //--------------------------------------------------------------------------------------------------------------
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        //--------------------------------------------------------------------------------------------------------------

        setting = PreferenceManager.getDefaultSharedPreferences(this);
        sSongTitle = setting.getString("SongTitle", "");
        sArtist = setting.getString("Artist", "");
        // The app_lang string resource chooses between the TH and EN keys, so each language build
        // keeps its own running number and coin total.
        if (getString(R.string.app_lang).equals("th")) {
            iRunningNo = setting.getInt("RunningNoTH", 0);
            iAppCoin = setting.getInt("AppCoinTH", 0);
        } else {
            iRunningNo = setting.getInt("RunningNoEN", 0);
            iAppCoin = setting.getInt("AppCoinEN", 0);
        }
        isEnableSound = setting.getBoolean("enableSound", false);
        // If no video id has been stored yet, the fixed id given here is used instead.
        sYouTube = setting.getString("YouTube", "y6Sxv-sUYtM");

        Log.d("NARIS", "youtube2=[" + sYouTube + "]");

        // For audio player
        //------------------------------------------------------
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Both values are floats, so the ratio is not truncated. For example, a stream volume of 6
        // out of a maximum of 15 gives 0.4 for both channels when the click plays.
        volume = actualVolume / maxVolume;
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Allows up to 7 sounds to play at once on the music stream, the same stream the hardware
        // volume keys control after the line above.
        soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Loading finishes even when sound is off, so this check on isEnableSound is what
                // keeps the click silent for players who turned sound off.
                if (isEnableSound) {
                    loaded = true;
                } else {
                    loaded = false;
                }
            }
        });

        s_click = soundPool.load(this, R.raw.s_click, 1);
        //------------------------------------------------------

        cl_activity_player = findViewById(R.id.cl_activity_player);
        ll_top = findViewById(R.id.ll_top);
        ll_back = findViewById(R.id.ll_back);
        bt_back = findViewById(R.id.bt_back);

        otherViews = findViewById(R.id.sv_views);

        // Running numbers 0 to 50, or above 400, keep the background set in the layout. Otherwise
        // blocks of 50 cycle through the backgrounds, so 275 falls in 251 to 300 and gets
        // bg_main2.
        if (51 <= iRunningNo && iRunningNo <= 100)
            cl_activity_player.setBackgroundResource(R.drawable.bg_main2);
        else if (101 <= iRunningNo && iRunningNo <= 150)
            cl_activity_player.setBackgroundResource(R.drawable.bg_main3);
        else if (151 <= iRunningNo && iRunningNo <= 200)
            cl_activity_player.setBackgroundResource(R.drawable.bg_main4);
        else if (201 <= iRunningNo && iRunningNo <= 250)
            cl_activity_player.setBackgroundResource(R.drawable.bg_main1);
        else if (251 <= iRunningNo && iRunningNo <= 300)
            cl_activity_player.setBackgroundResource(R.drawable.bg_main2);
        else if (301 <= iRunningNo && iRunningNo <= 350)
            cl_activity_player.setBackgroundResource(R.drawable.bg_main3);
        else if (351 <= iRunningNo && iRunningNo <= 400)
            cl_activity_player.setBackgroundResource(R.drawable.bg_main4);

        tv_song_title = findViewById(R.id.tv_song_title);
        tv_song_title.setShadowLayer(iRedius, 0, 0, Color.BLACK);
        tv_song_title.setText(sSongTitle);
        tv_artist = findViewById(R.id.tv_artist);
        tv_artist.setShadowLayer(iRedius, 0, 0, Color.BLACK);
        tv_artist.setText(sArtist);
        tv_player_title = findViewById(R.id.tv_player_title);
        tv_player_title.setShadowLayer(iRedius, 0, 0, Color.BLACK);
        tv_coin = findViewById(R.id.tv_coin);
        tv_coin.setShadowLayer(iRedius, 0, 0, Color.BLACK);
        // Appending "" turns the int into text. Passing the int directly would make setText look
        // it up as a string resource id.
        tv_coin.setText(iAppCoin + "");
        tv_desc1 = findViewById(R.id.tv_desc1);
        tv_desc2 = findViewById(R.id.tv_desc2);
        tv_desc3 = findViewById(R.id.tv_desc3);
        tv_desc1.setShadowLayer(iRedius, 0, 0, Color.BLACK);
        tv_desc2.setShadowLayer(iRedius, 0, 0, Color.BLACK);
        tv_desc3.setShadowLayer(iRedius, 0, 0, Color.BLACK);

        Log.d(TAG, "****************************************");
        Log.d(TAG, "****************************************");

        youTubePlayerView = findViewById(R.id.youtube_player_view);
        // Registers the player view as a lifecycle observer so it follows this activity's
        // lifecycle events.
        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // Uses the video id read in onCreate and starts playback at second 0 as soon as
                // the player reports it is ready.
                youTubePlayer.loadVideo(sYouTube, 0);
                Log.d("NARIS", "youtube3=[" + sYouTube + "]");
            }
        });

        bt_back.setShadowLayer(iRedius, 0, 0, Color.BLACK);
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener still runs after a touch because the touch listener below
                // returns false and does not consume the event.
                onBackPressed();
            }
        });
        // Turns off the system click sound, so the only feedback is the sound-pool click played on
        // ACTION_DOWN.
        bt_back.setSoundEffectsEnabled(false);
        bt_back.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (loaded) {
                            // Plays s_click once (loop 0) at normal rate 1.0, with left and right
                            // volume both set to the ratio computed in onCreate.
                            soundPool.play(s_click, volume, volume, 1, 0, 1.0f);
                        }
                        break;
                    }
                }
                return false;
            }
        });
    }

    //---------------------------------------------------------------------------
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // In landscape the player fills its parent. In portrait it shrinks back to its content
        // size. Any other orientation value leaves its size unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            youTubePlayerView.matchParent();

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            youTubePlayerView.wrapContent();
        }

    }
    //---------------------------------------------------------------------------

    @Override
    protected void onStart() {
        // These four lifecycle overrides only call the superclass. The player view gets its
        // lifecycle events through the observer added in onCreate.
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        cl_activity_player = null;
        ll_top = null;
        ll_back = null;
        youTubePlayerView = null;
        otherViews = null;
        // Frees the sound pool's loaded samples and streams before the reference is cleared. Any
        // later play call on soundPool would then throw a NullPointerException.
        soundPool.release();
        soundPool = null;
        super.onDestroy();
    }
    //---------------------------------------------------------------------------

}
