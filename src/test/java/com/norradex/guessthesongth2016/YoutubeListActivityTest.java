package com.norradex.guessthesongth2016;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class YoutubeListActivityTest {

    @Test
    public void listShowsSolvedSongsAndTapOpensPlayer() {
        TestSupport.game(3, 90);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bt_youtube_list.performClick();
        YoutubeListActivity list = Robolectric.buildActivity(YoutubeListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        ListView listView = list.getListView();
        assertEquals(3, listView.getAdapter().getCount());
        PJYoutube second = (PJYoutube) listView.getAdapter().getItem(1);
        View row = listView.getAdapter().getView(1, null, listView);
        assertEquals(second.getY_title() + " (" + second.getY_hint1() + ")", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        shadowOf(listView).performItemClick(1);
        assertEquals(second.getY_youtube_url(), TestSupport.prefs().getString("YouTube", ""));
        assertEquals(second.getY_title(), TestSupport.prefs().getString("SongTitle", ""));
        assertEquals(second.getY_hint1(), TestSupport.prefs().getString("Artist", ""));
        Intent player = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void playerShowsSongAndLoadsStoredVideoWhenReady() {
        TestSupport.prefs().edit().putString("YouTube", "abcDEF12345").putString("SongTitle", "ฝนตก")
                .putString("Artist", "วงลม").putInt("AppCoinTH", 321).commit();
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        PlayerActivity player = controller.get();
        assertEquals("ฝนตก", player.tv_song_title.getText().toString());
        assertEquals("วงลม", player.tv_artist.getText().toString());
        assertEquals("321", player.tv_coin.getText().toString());

        ConnectivityManager cm = (ConnectivityManager) player.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = webView(player.findViewById(R.id.youtube_player_view));
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        shadowOf(Looper.getMainLooper()).idle();
        bridge.sendReady();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:loadVideo('abcDEF12345',0.0)", shadowOf(web).getLastLoadedUrl());

        Configuration landscape = new Configuration(player.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.findViewById(R.id.youtube_player_view).getLayoutParams().height);

        player.findViewById(R.id.bt_back).performClick();
        assertEquals(true, player.isFinishing());
    }
}
