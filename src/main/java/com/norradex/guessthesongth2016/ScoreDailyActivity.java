/*
 * Shows the daily leaderboard for the app language. onCreate sets up the ad banner and then, when
 * a network is present, requests link_url_daily with p_lang. The reply's JSON array becomes a list
 * of PJScore ranked by position, and ScoreAdapter draws each row, turning the stored province
 * number into a name through DSThaiLogoQuiz. When there is no network, or the request or the
 * parsing fails, a toast is shown and the list stays empty.
 */
package com.norradex.guessthesongth2016;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * Today's best players for the app language, as the game server lists them, best first.
 */
public class ScoreDailyActivity extends Activity {

    private FirebaseAnalytics mFirebaseAnalytics;
    private AdView mAdView;
    TextView tv_title;
    ListView listView1;
    DSThaiLogoQuiz dsThaiLogoQuiz;
    /**
     * Shadow radius given to setShadowLayer for the title.
     */
    int iRedius = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_daily);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Devices named by these three strings receive test ads instead of live ones.
        List<String> testDeviceIds = Arrays.asList(getString(R.string.ad_test_device1), getString(R.string.ad_test_device2), getString(R.string.ad_test_device3));
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        tv_title = findViewById(R.id.tv_title);
        tv_title.setShadowLayer(iRedius, 0, 0, Color.BLACK);
        listView1 = findViewById(R.id.listView1);

        // Only getCountryName is used, which needs no open database.
        dsThaiLogoQuiz = new DSThaiLogoQuiz(this);

        // Offline, the screen stops here after a long toast; the ad request above has already been
        // made.
        if (!isOnline()) {
            Toast.makeText(this, getString(R.string.msg_please_online), Toast.LENGTH_LONG).show();
            return;
        }
        RequestParams params = new RequestParams();
        // Only the language is sent; no date goes with the request.
        params.put("p_lang", getString(R.string.app_lang));
        HttpRestClient.get(getString(R.string.link_url_daily), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Each row is {"p_name", "p_province", "p_score"}; the list comes best first.
                List<PJScore> scores = new ArrayList<PJScore>();
                try {
                    // The body is decoded as UTF-8 before parsing; an array of length 0 gives an
                    // empty list and no toast.
                    JSONArray rows = new JSONArray(new String(responseBody, "UTF-8"));
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        PJScore score = new PJScore();
                        // The rank is the 1-based row position, so the server's order alone
                        // decides it: the third row shows 3.
                        score.setSc_number((i + 1) + "");
                        score.setSc_name(row.getString("p_name"));
                        // A row missing any of the three keys, or holding a non-numeric province
                        // or score, throws JSONException, and then the whole list is dropped for
                        // the toast.
                        score.setSc_province(row.getInt("p_province"));
                        score.setSc_sum_score(row.getInt("p_score"));
                        scores.add(score);
                    }
                } catch (JSONException | java.io.UnsupportedEncodingException e) {
                    Toast.makeText(ScoreDailyActivity.this, getString(R.string.msg_can_not_load_score), Toast.LENGTH_LONG).show();
                    return;
                }
                // The adapter is set only after every row has parsed, so a partial list never
                // shows.
                listView1.setAdapter(new ScoreAdapter(ScoreDailyActivity.this, scores));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Reached on a non-2xx status as well as on a network error.
                Toast.makeText(ScoreDailyActivity.this, getString(R.string.msg_can_not_load_score), Toast.LENGTH_LONG).show();
            }
        });
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Also true while a connection is still being set up.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onResume() {
        // The ad banner is resumed, paused and destroyed along with the screen.
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /*
     * One row a player: rank, name, province name and score.
     */
    private class ScoreAdapter extends ArrayAdapter<PJScore> {
        ScoreAdapter(Context context, List<PJScore> objects) {
            super(context, R.layout.player_new_item_adapter, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PJScore score = getItem(position);
            // Each call inflates a new row from player_new_item_adapter, using parent only for
            // layout parameters and not attaching to it.
            View scoreView = LayoutInflater.from(getContext()).inflate(R.layout.player_new_item_adapter, parent, false);
            TextView tv_no = scoreView.findViewById(R.id.tv_no);
            TextView tv_name = scoreView.findViewById(R.id.tv_name);
            TextView tv_province = scoreView.findViewById(R.id.tv_province);
            TextView tv_score = scoreView.findViewById(R.id.tv_score);
            tv_no.setText(score.getSc_number());
            tv_name.setText(score.getSc_name());
            // The province is stored as a number and shown as the name DSThaiLogoQuiz returns for
            // it.
            tv_province.setText(dsThaiLogoQuiz.getCountryName(score.getSc_province()));
            // Turned into text first, because setText with a bare int would read the score as a
            // string resource id.
            tv_score.setText(score.getSc_sum_score() + "");
            return scoreView;
        }
    }
}
