/*
 * Checks the daily score board end to end against an HTTP server whose base address comes from the
 * guessthesong.server system property. Solving a song posts its score, and the menu's score button
 * opens the board. board idles until the list gets an adapter or the expected toast appears, while
 * daily reads the server's list directly to tell when a post has landed.
 */
package com.norradex.guessthesongth2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ScoreDailyActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    private static String daily() {
        // Reads the raw response as UTF-8 so the tests can look for a player name by substring.
        try (InputStream in = new URL(System.getProperty("guessthesong.server") + "/score/daily?p_lang=th").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Wrapping the checked exception lets daily be called inside the idleUntil lambda.
            throw new UncheckedIOException(e);
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the board from the menu and waits for its rows, or for the given toast. */
    private static ListView board(String toast) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bt_score.performClick();
        ScoreDailyActivity board = Robolectric.buildActivity(ScoreDailyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Either condition ends the wait: rows when the server answers, or the named toast when
        // loading fails. Tests that expect rows pass an empty message.
        TestSupport.idleUntil(() -> board.listView1.getAdapter() != null || toast.equals(ShadowToast.getTextOfLatestToast()));
        return board.listView1;
    }

    @Test
    public void solvedSongIsPostedAndListedInOrderWithProvinceName() throws Exception {
        // two other players, posted as the app posts
        com.loopj.android.http.RequestParams other = new com.loopj.android.http.RequestParams();
        // A second player with score 2 is posted through HttpRestClient to the same submit URL the
        // quiz uses.
        other.put("p_id", "other-1");
        other.put("p_name", "Mali");
        other.put("p_province", 1);
        other.put("p_lang", "th");
        other.put("p_score", 2);
        boolean[] done = new boolean[1];
        HttpRestClient.post(LogoActivity.URL_SUBMIT_SCORE, other, new com.loopj.android.http.TextHttpResponseHandler() {
            @Override
            public void onSuccess(int s, cz.msebera.android.httpclient.Header[] h, String r) { done[0] = true; }
            @Override
            public void onFailure(int s, cz.msebera.android.httpclient.Header[] h, String r, Throwable t) { }
        });
        // Waiting for success fixes this row on the server before the quiz's own post is made.
        TestSupport.idleUntil(() -> done[0]);

        // Running number 4 makes this the fifth song, so solving it posts a score of 5 under the
        // profile that game created.
        LogoActivity logo = LogoActivityTest.open(4, 100);
        LogoActivityTest.solve(logo);
        TestSupport.idleUntil(() -> daily().contains("Tester"));

        ListView list = board("");
        // Two rows in descending score order: 5 above 2. The first row's province is the name for
        // id 5.
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("1", text(first, R.id.tv_no));
        assertEquals("Tester", text(first, R.id.tv_name));
        assertEquals(new DSThaiLogoQuiz(logo).getCountryName(5), text(first, R.id.tv_province));
        assertEquals("5", text(first, R.id.tv_score));
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("Mali", text(second, R.id.tv_name));
        assertEquals("2", text(second, R.id.tv_score));
    }

    @Test
    public void pastThresholdASecondSolveWithinTheThrottleIsNotPosted() throws Exception {
        // songs past MIN_LOGO_TO_CHECK_SUBMIT: the load order is stretched over the seeded songs
        int n = MainActivity.MIN_LOGO_TO_CHECK_SUBMIT;
        // Running number n is past the threshold. The two extra gs_load rows at positions n+1 and
        // n+2 reuse songs 1 and 2, so there are songs left to solve.
        TestSupport.game(n, 100);
        TestSupport.sql("INSERT INTO gs_load (lo_lang, lo_id, lo_s_id) VALUES ('th', " + (n + 1) + ", 1), ('th', " + (n + 2) + ", 2)");
        LogoActivityTest.solve(Robolectric.buildActivity(LogoActivity.class).setup().get());
        // The first solve posts its score and stamps LastSubmitTime.
        long posted = TestSupport.prefs().getLong("LastSubmitTime", 0);
        assertEquals(true, posted > 0);

        // A second solve right after still advances to n+2 but leaves LastSubmitTime unchanged, so
        // no post was made within the throttle.
        LogoActivityTest.solve(Robolectric.buildActivity(LogoActivity.class).setup().get());
        assertEquals(n + 2, TestSupport.prefs().getInt("RunningNoTH", -1));
        assertEquals(posted, TestSupport.prefs().getLong("LastSubmitTime", 0));
    }

    @Test
    public void serverErrorShowsCanNotLoad() throws Exception {
        // Port 0 lets the system pick a free port. Every request gets status 500 with no body,
        // since a length of -1 means none.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        failing.start();
        // The property is pointed at the failing server before the board is opened, so the board's
        // request goes there.
        System.setProperty("guessthesong.server", "http://127.0.0.1:" + failing.getAddress().getPort());
        try {
            String message = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.msg_can_not_load_score);
            ListView list = board(message);
            assertEquals(message, ShadowToast.getTextOfLatestToast());
            // A failed load leaves the list without an adapter and shows msg_can_not_load_score.
            assertNull(list.getAdapter());
        } finally {
            // stop(0) closes the server at once, without waiting for open exchanges to finish.
            failing.stop(0);
        }
    }

    @Test
    public void offlineAsksToGoOnline() throws Exception {
        TestSupport.offline();
        String message = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.msg_please_online);
        // Offline, the board asks to go online with msg_please_online and never gets an adapter.
        assertNull(board(message).getAdapter());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
