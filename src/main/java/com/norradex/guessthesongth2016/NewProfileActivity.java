/*
 * Lets the player create a new profile. It loads the per-language running number, coin count and
 * code from default shared preferences, and prepares ads, analytics and a click sound. Either add
 * button runs saveProfile, which cleans and checks the typed name and the spinner choice, stores
 * the profile through DSThaiLogoQuiz, resets the coin values for the current app language, and
 * replaces this screen with LogoActivity. The DSThaiLogoQuiz helper is opened in onCreate and
 * onResume and closed in onPause and onDestroy, so database calls must fall between those. The
 * profile id is made once in onCreate and kept for this instance.
 */
package com.norradex.guessthesongth2016;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class NewProfileActivity extends Activity {

    /**
     * Both buttons run the same saveProfile.
     */
    Button bt_addprofile, bt_addprofile2;
    EditText et_name;
    Spinner spinner1;
    TextView tv_name, tv_province;
    DSThaiLogoQuiz dsThaiLogoQuiz;

    private FirebaseAnalytics mFirebaseAnalytics;

    private AdView mAdView;

    private SharedPreferences setting;
    private boolean isEnableSound;
    /**
     * s_click holds the sample id returned by SoundPool.load, not a sound resource id.
     */
    private int iRunningNo, iAppCoin, s_click;

    private SoundPool soundPool;
    private float volume;
    /**
     * iProvince_id holds the spinner position, where 0 means no choice; it starts at 1 until the
     * listener reports a position. iRedius is the text shadow radius.
     */
    int iProvince_id = 1, iRedius = 3;
    /**
     * Set only by the SoundPool load callback; saveProfile plays the click only when it is true.
     */
    boolean loaded = false;
    String sAppCode = "", selected_country = "", sPf_id;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_profile);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Register the test device IDs.
        List<String> testDeviceIds = Arrays.asList(getString(R.string.ad_test_device1), getString(R.string.ad_test_device2), getString(R.string.ad_test_device3), getString(R.string.ad_test_device4), getString(R.string.ad_test_device5));
        // The request configuration is set before loadAd below, so the first ad request already
        // uses it.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        setting = PreferenceManager.getDefaultSharedPreferences(NewProfileActivity.this);

        //load AppCoin
        if(getString(R.string.app_lang).equals("th")) {
            iRunningNo = setting.getInt("RunningNoTH", 0);
            iAppCoin = setting.getInt("AppCoinTH", 0);
            sAppCode = setting.getString("AppCodeTH", "09c6");
        } else {
            iRunningNo = setting.getInt("RunningNoEN", 0);
            iAppCoin = setting.getInt("AppCoinEN", 0);
            sAppCode = setting.getString("AppCodeEN", "09c6");
        }

        //Sound
        setting.edit().putBoolean("enableSound", setting.getBoolean("enableSound", true)).commit();
        isEnableSound = setting.getBoolean("enableSound", false);
        //volume 0-1
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Volume is a 0 to 1 ratio, for example 5 of 15 steps gives about 0.33, which is then used
        // as both the left and right volume in play.
        volume = actualVolume / maxVolume;
        //control the volume of media using hardware buttons
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Allows up to 10 sounds to play at once on the music stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        //sounds are played only once loaded and while sound is enabled
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // isEnableSound is read only in onCreate, so changing the setting later does not
                // affect this screen until it is created again.
                if (isEnableSound) {
                    loaded = true;
                } else {
                    loaded = false;
                }
            }
        });
        s_click = soundPool.load(this, R.raw.s_click, 1);

        bt_addprofile = findViewById(R.id.bt_addprofile);
        bt_addprofile2 = findViewById(R.id.bt_addprofile2);
        et_name = findViewById(R.id.et_name);
        spinner1 = findViewById(R.id.spinner1);
        tv_name = findViewById(R.id.tv_name);
        tv_province = findViewById(R.id.tv_province);
        tv_name.setShadowLayer(iRedius, 0, 0, Color.BLACK);
        tv_province.setShadowLayer(iRedius, 0, 0, Color.BLACK);

        // Opened here and again in onResume, so on first start open runs twice before any close.
        dsThaiLogoQuiz = new DSThaiLogoQuiz(this);
        dsThaiLogoQuiz.open();

        // The id is the MD5 hex of the millisecond clock concatenated with a random number from 0
        // to 99, so it is always 32 hex characters.
        sPf_id = md5(System.currentTimeMillis()+"" + new Random().nextInt(100));

        bt_addprofile.setShadowLayer(iRedius, 0, 0, Color.BLACK);
        // Turns off the system click so that only the SoundPool sound plays.
        bt_addprofile.setSoundEffectsEnabled(false);
        bt_addprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveProfile();
            }
        });

        bt_addprofile2.setShadowLayer(iRedius, 0, 0, Color.BLACK);
        bt_addprofile2.setSoundEffectsEnabled(false);
        bt_addprofile2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveProfile();
            }
        });

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is kept as 0, and saveProfile rejects it with msg_country2.
                if(position > 0) {
                    iProvince_id = position;
                } else {
                    iProvince_id = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    /**
     * Checks run in order: the name length, then the blank test, then the spinner choice, and each
     * failure shows a toast and saves nothing. Only when all three pass are the database and
     * preferences written.
     */
    public void saveProfile() {
        if (loaded) {
            soundPool.play(s_click, volume, volume, 1, 0, 1f);
        }

        // Removes quote and symbol characters, so for example "Tom's (1)" becomes "Toms 1".
        String sName = et_name.getText().toString().replace("\"", "").replace("'", "");
        sName = sName.replace("?", "").replace("*", "").replace(")", "").replace("(", "");
        sName = sName.replace("+", "").replace("-", "").replace("=", "").replace("/", "");
        sName = sName.replace("&", "").replace("%", "").replace("$", "");

        // s1 serves only the blank test below. Each pass drops pairs of spaces, so "    " becomes
        // empty after one pass, while sName keeps its spaces; trim() drops a last odd space.
        String s1 = sName.replace("  ", "");
        s1 = s1.replace("  ", "");
        s1 = s1.replace("  ", "");
        s1 = s1.replace("  ", "");
        s1 = s1.replace("  ", "");
        // Length is counted after stripping, so "a-b" becomes "ab" with a length of 2 and is
        // rejected. Spaces count, so "   " passes here and is caught by the blank test.
        if(sName.length() > 2) {
            if(sName==null || sName.equals("") || s1.trim().equals("")) {
                Toast.makeText(this, getResources().getString(R.string.msg_input_name), Toast.LENGTH_SHORT).show();
                // Puts the cleaned text back so the player sees what was removed.
                et_name.setText(sName);
            } else {

                if(iProvince_id==0) {
                    Toast.makeText(this, getResources().getString(R.string.msg_country2), Toast.LENGTH_SHORT).show();
                } else {
                    // Disables the first button before the writes so it cannot be tapped again
                    // during the save.
                    bt_addprofile.setEnabled(false);
                    dsThaiLogoQuiz.addNewUserProfile(sPf_id, sName, iProvince_id, getString(R.string.app_lang));
                    if (dsThaiLogoQuiz.isDeletedLoadLogo(getString(R.string.app_lang))) {
                        dsThaiLogoQuiz.loadLogo(0, getString(R.string.app_lang),0);
                    }

                    // The coin count is reset to MainActivity.START_COIN, and the code is derived
                    // from its decimal string, so both are always written as a matching pair.
                    iAppCoin = MainActivity.START_COIN;
                    sAppCode = genAppCode("" + iAppCoin);

                    SharedPreferences.Editor editor = setting.edit();
                    if (getString(R.string.app_lang).equals("th")) {
                        editor.putInt("RunningNoTH", 0);
                        editor.putInt("AppCoinTH", iAppCoin);
                        editor.putString("AppCodeTH", sAppCode);
                    } else {
                        editor.putInt("RunningNoEN", 0);
                        editor.putInt("AppCoinEN", iAppCoin);
                        editor.putString("AppCodeEN", sAppCode);
                    }
                    // commit writes synchronously, so the values are stored before LogoActivity
                    // starts.
                    editor.commit();

                    mFirebaseAnalytics.setUserProperty("app_click", "bt_newprofile");

                    // The no-animation flag together with overridePendingTransition(0, 0) switches
                    // screens without a transition; startActivity still works after finish because
                    // this object stays alive until the call returns.
                    Intent intent1 = new Intent(NewProfileActivity.this, LogoActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    finish();
                    overridePendingTransition(0, 0);
                    startActivity(intent1);
                }
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.msg_input_name2), Toast.LENGTH_SHORT).show();
            et_name.setText(sName);
        }
    }


    //=== LIFE CYCLES ===
    /** Called when returning to the activity */
    @Override
    protected void onResume() {
        // Reopens the helper, because onPause closes it.
        dsThaiLogoQuiz.open();
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }

    /** Called when leaving the activity */
    @Override
    protected void onPause() {

        dsThaiLogoQuiz.close();
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /** Called before the activity is destroyed */
    @Override
    protected void onDestroy() {

        // Closes the helper again even though onPause has already closed it.
        dsThaiLogoQuiz.close();
        if (mAdView != null) {
            mAdView.destroy();
        }
        // Releases the SoundPool's native resources; the field is set to null and is not used
        // after this.
        soundPool.release();
        soundPool = null;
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


    //=== GEN CODE ===
    public String genAppCode(String s) {
        // Chains three MD5 passes: it hashes s, then the last 9 hex characters of that hash, then
        // the last 6 of the second hash, and returns the last 4 hex characters. The same input
        // always gives the same 4-character code.
        String sMD5_1, sMD5_2, sMD5_3;
        sMD5_1 = md5(s);
        sMD5_2 = md5(sMD5_1.substring(sMD5_1.length() - 9, sMD5_1.length()));
        sMD5_3 = md5(sMD5_2.substring(sMD5_2.length() - 6, sMD5_2.length()));
        return sMD5_3.substring(sMD5_3.length() - 4, sMD5_3.length());
    }

    /**
     * Returns the 32-character lowercase hex MD5 of s, encoded with the platform default charset,
     * or an empty string if MD5 is not available.
     */
    public String md5(String s) {
        try {
            // Create MD5 Hash
            java.security.MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();

            for (int i = 0; i < messageDigest.length; i++) {
                // The mask turns a signed byte into a value from 0 to 255, so byte -1 becomes
                // "ff". The padding turns 0x0a from "a" into "0a".
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }

            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }



}
