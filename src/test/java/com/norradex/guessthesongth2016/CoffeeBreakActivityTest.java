/*
 * Robolectric tests of CoffeeBreakActivity: the page its WebView loads for a running number, the
 * coin text, the background for the number's band, the rate and next buttons, and the offline
 * message. Each test stores a running number and coins under the TH preference keys and then
 * builds the activity through its full start-up.
 */
package com.norradex.guessthesongth2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class CoffeeBreakActivityTest {

    @Before
    public void setUp() {
        // Every media source reports a 5000 ms length so the shadow MediaPlayer can prepare, and
        // enableSound is set true so sound paths run.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        TestSupport.prefs().edit().putBoolean("enableSound", true).commit();
    }

    private CoffeeBreakActivity open(int runningNo, int coins) {
        TestSupport.prefs().edit().putInt("RunningNoTH", runningNo).putInt("AppCoinTH", coins).commit();
        // setup() runs create, start and resume, so the views are ready before any assertion.
        return Robolectric.buildActivity(CoffeeBreakActivity.class).setup().get();
    }

    private static String page(CoffeeBreakActivity activity) {
        // Reads the URL that the WebView loaded last.
        return shadowOf((WebView) activity.findViewById(R.id.wv_info)).getLastLoadedUrl();
    }

    @Test
    public void pageFollowsRunningNumberAndNextReturnsToGame() {
        // 60 is the second multiple of 30, so page 2 is expected, and the coins show exactly as
        // stored.
        CoffeeBreakActivity activity = open(60, 1230);
        assertEquals(activity.getString(R.string.link_coffee_break_url2), page(activity));
        assertEquals("1230", ((TextView) activity.findViewById(R.id.tv_coin)).getText().toString());
        // 60 shows as 61, in the band of bg_main2
        assertEquals(activity.getDrawable(R.drawable.bg_main2).getConstantState(),
                activity.cl_activity_coffee_break.getBackground().getConstantState());

        activity.findViewById(R.id.bt_rate_this_app).performClick();
        // The rate button must open the market page for the app's id.
        assertEquals("market://details?id=com.norradex.guessthesongth2016", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.bt_next).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Next must start LogoActivity and finish the break screen.
        assertEquals(LogoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageAndBackgroundBands() {
        // running number, page number: every 30th has its own page, any other shows the first
        for (int[] pair : new int[][]{{30, 1}, {1560, 52}, {45, 1}}) {
            CoffeeBreakActivity activity = open(pair[0], 0);
            int url = activity.getResources().getIdentifier("link_coffee_break_url" + pair[1], "string", activity.getPackageName());
            assertEquals(activity.getString(url), page(activity));
        }
        // A negative balance must show as 0, and 630 must land in the bg_main1 band.
        CoffeeBreakActivity activity = open(630, -5);
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_coin)).getText().toString());
        assertEquals(activity.getDrawable(R.drawable.bg_main1).getConstantState(),
                activity.cl_activity_coffee_break.getBackground().getConstantState());
    }

    @Test
    public void offlineShowsMessageInsteadOfPage() {
        TestSupport.offline();
        CoffeeBreakActivity activity = open(30, 0);
        // Offline, the WebView is given HTML through loadDataWithBaseURL instead of a URL, and
        // that HTML must contain the msg_coffee_break_online text.
        String html = shadowOf((WebView) activity.findViewById(R.id.wv_info)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains(activity.getString(R.string.msg_coffee_break_online)));
    }
}
