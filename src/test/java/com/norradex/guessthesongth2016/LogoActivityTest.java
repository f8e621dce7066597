/*
 * Drives the quiz screen through its package-visible fields: it clicks choice buttons, slot
 * buttons and the hint dialog, then checks the coins, running number and check code written to
 * preferences. open stores a game through TestSupport.game and builds the activity. pick and solve
 * click the choices that spell sResult. These helpers, which ScoreDailyActivityTest also uses,
 * rely on flag_ch, sSwapData and bt_chs staying aligned by index over 18 positions.
 */
package com.norradex.guessthesongth2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    static LogoActivity open(int runningNo, int coins) {
        // The activity is built without an intent, so it takes its level and coins only from what
        // game stored.
        TestSupport.game(runningNo, coins);
        return Robolectric.buildActivity(LogoActivity.class).setup().get();
    }

    /** Clicks the choice holding character c that is still on the board. */
    static void pick(LogoActivity logo, String c) {
        // The board has 18 choice buttons. A character already placed has flag_ch false and is
        // skipped, so a character that appears twice in the answer is taken from two different
        // buttons.
        for (int j = 0; j < 18; j++) {
            if (logo.flag_ch[j] && logo.sSwapData[j].equals(c)) {
                logo.bt_chs[j].performClick();
                return;
            }
        }
        // Reached only when the character is not among the remaining choices.
        throw new AssertionError("no choice " + c);
    }

    static void solve(LogoActivity logo) {
        // Correct_Char is the answer length. Picking sResult in order fills the slots left to
        // right, and the last pick triggers the answer check.
        for (int i = 0; i < logo.Correct_Char; i++) {
            pick(logo, logo.sResult[i]);
        }
    }

    private static Dialog hints(LogoActivity logo) {
        logo.bt_gethint.performClick();
        // The hint dialog opened by the click is the newest dialog recorded.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void resumeOpensTheNextSongAndTheRightAnswerSolvesIt() {
        // Running number 2 means two songs are done, so resume opens the third song, and tv_level
        // shows 3.
        TestSupport.game(2, 500);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bt_resume.performClick();
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        PJSong song = TestSupport.db().getSong(3, "th");
        assertEquals("3", logo.tv_level.getText().toString());
        assertEquals("500", logo.tv_coin.getText().toString());
        assertEquals(song.getS_lyric(), logo.tv_lyric.getText().toString());
        assertEquals(song.getS_word_num(), logo.Correct_Char);
        for (int i = 0; i < 18; i++) {
            // Only the first Correct_Char slot buttons are shown, and each stays disabled until a
            // character is put into it.
            assertEquals(i < logo.Correct_Char ? View.VISIBLE : View.GONE, logo.bt_results[i].getVisibility());
            assertFalse(logo.bt_results[i].isEnabled());
        }
        assertEquals(View.INVISIBLE, logo.bt_next.getVisibility());

        // Solving moves the running number from 2 to 3 and the coins from 500 to 510. It also
        // writes the code for 510 and records 3 as the profile's max stage.
        solve(logo);
        assertEquals(3, TestSupport.prefs().getInt("RunningNoTH", -1));
        assertEquals(510, TestSupport.prefs().getInt("AppCoinTH", -1));
        assertEquals(TestSupport.code(510), TestSupport.prefs().getString("AppCodeTH", ""));
        assertEquals(3, TestSupport.db().getProfile("th").getPf_max());
        assertEquals("510", logo.tv_coin.getText().toString());
        assertEquals(logo.getString(R.string.msg_you_got_10_coin), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, logo.bt_next.getVisibility());

        logo.bt_next.performClick();
        // Next starts a new quiz screen for the following song and finishes this one.
        assertEquals(LogoActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
        assertTrue(logo.isFinishing());
    }

    @Test
    public void wrongFullAnswerIsToldAndChargesNothing() {
        LogoActivity logo = open(0, 200);
        // fill every slot with the first choice that is not the slot's right character
        for (int i = 0; i < logo.Correct_Char; i++) {
            for (int j = 0; j < 18; j++) {
                if (logo.flag_ch[j] && !logo.sSwapData[j].equals(logo.sResult[i])) {
                    logo.bt_chs[j].performClick();
                    break;
                }
            }
        }
        // A full but wrong answer only shows a toast: coins, running number and the hidden next
        // button stay unchanged.
        assertEquals(logo.getString(R.string.msg_try_again), ShadowToast.getTextOfLatestToast());
        assertEquals(200, TestSupport.prefs().getInt("AppCoinTH", -1));
        assertEquals(0, TestSupport.prefs().getInt("RunningNoTH", -1));
        assertEquals(View.INVISIBLE, logo.bt_next.getVisibility());
    }

    @Test
    public void takingACharacterBackReturnsItToTheBoard() {
        LogoActivity logo = open(0, 200);
        String first = logo.sResult[0];
        pick(logo, first);
        // The picked character goes into the first slot, and that slot becomes enabled so it can
        // be clicked back.
        assertEquals(first, logo.bt_result1.getText().toString());
        assertTrue(logo.bt_result1.isEnabled());
        assertEquals(1, logo.iSelect_Count);

        // Clicking a filled slot empties it, disables it and puts its character back, so all 18
        // choices are visible and free again.
        logo.bt_result1.performClick();
        assertEquals("", logo.sSelect[0]);
        assertFalse(logo.bt_result1.isEnabled());
        assertEquals(0, logo.iSelect_Count);
        for (int j = 0; j < 18; j++) {
            assertTrue(logo.flag_ch[j]);
            assertEquals(View.VISIBLE, logo.bt_chs[j].getVisibility());
        }
    }

    @Test
    public void oneCharacterHintCostsTenAndFillsOneRightSlot() {
        LogoActivity logo = open(0, 100);
        // The first helper costs 10 (100 becomes 90) and writes the code for 90. It places exactly
        // one character, always the right one for its slot.
        hints(logo).findViewById(R.id.bt_gethelper1).performClick();
        assertEquals(90, TestSupport.prefs().getInt("AppCoinTH", -1));
        assertEquals(TestSupport.code(90), TestSupport.prefs().getString("AppCodeTH", ""));
        assertEquals("90", logo.tv_coin.getText().toString());
        assertEquals(1, logo.iSelect_Count);
        int filled = 0;
        for (int i = 0; i < logo.Correct_Char; i++) {
            if (!logo.sSelect[i].equals("")) {
                filled++;
                assertEquals(logo.sResult[i], logo.sSelect[i]);
                assertEquals(logo.sResult[i], logo.bt_results[i].getText().toString());
            }
        }
        assertEquals(1, filled);
    }

    @Test
    public void answerPictureHintCostsSixtyAndShowsThePicture() throws Exception {
        LogoActivity logo = open(0, 100);
        // The answer picture arrives asynchronously, so the test idles until a drawable is
        // present. The picture stays hidden until the hint is bought.
        TestSupport.idleUntil(() -> logo.iv_logo_answer.getDrawable() != null);
        assertNotNull(logo.iv_logo_answer.getDrawable());
        assertEquals(View.GONE, logo.iv_logo_answer.getVisibility());

        hints(logo).findViewById(R.id.bt_gethelper2).performClick();
        // The second helper costs 60 (100 becomes 40) and reveals the picture. Reopening the
        // dialog shows that hint disabled, so it cannot be bought twice.
        assertEquals(40, TestSupport.prefs().getInt("AppCoinTH", -1));
        assertEquals(View.VISIBLE, logo.iv_logo_answer.getVisibility());
        assertFalse(hints(logo).findViewById(R.id.bt_gethelper2).isEnabled());
    }

    @Test
    public void answerPictureHintOfflineChargesNothing() {
        LogoActivity logo = open(0, 100);
        // Going offline only after the screen opened means the picture hint is refused with a
        // toast, and the coins stay at 100.
        TestSupport.offline();
        hints(logo).findViewById(R.id.bt_gethelper2).performClick();
        assertEquals(100, TestSupport.prefs().getInt("AppCoinTH", -1));
        assertEquals(logo.getString(R.string.msg_pass_song_online), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wholeAnswerHintCostsOneHundredTenAndSolves() {
        LogoActivity logo = open(5, 150);
        // The whole-answer hint also solves the song, so running number 5 advances to 6 and next
        // appears.
        hints(logo).findViewById(R.id.bt_gethelper3).performClick();
        // 150 - 110 for the hint, + 10 for the solved song
        assertEquals(50, TestSupport.prefs().getInt("AppCoinTH", -1));
        assertEquals(6, TestSupport.prefs().getInt("RunningNoTH", -1));
        assertEquals(View.VISIBLE, logo.bt_next.getVisibility());
    }

    @Test
    public void tooFewCoinsChargesNothingAndCloseAndCancelChargeNothing() {
        LogoActivity logo = open(0, 50);
        // 50 coins is less than the 110 the third helper costs, so an alert is shown instead of a
        // charge.
        hints(logo).findViewById(R.id.bt_gethelper3).performClick();
        AlertDialog noCoins = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(logo.getString(R.string.msg_no_coin_title), shadowOf(noCoins).getTitle().toString());
        assertEquals(50, TestSupport.prefs().getInt("AppCoinTH", -1));

        Dialog helper = hints(logo);
        // Closing the dialog by its close icon, or cancelling it, spends nothing and places no
        // character.
        helper.findViewById(R.id.iv_close).performClick();
        assertFalse(helper.isShowing());
        hints(logo).cancel();
        assertEquals(50, TestSupport.prefs().getInt("AppCoinTH", -1));
        assertEquals(0, logo.iSelect_Count);
    }

    @Test
    public void nextAfterThirtiethSongOpensCoffeeBreak() {
        // Running number 29 makes this the 30th song. Next after solving it opens the coffee break
        // screen instead of another quiz.
        LogoActivity logo = open(29, 0);
        solve(logo);
        logo.bt_next.performClick();
        assertEquals(CoffeeBreakActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nextAfterLastLoadedSongReturnsToMenu() {
        // Running number 35 makes this the last of the 36 loaded songs. Next then finishes back to
        // the menu and starts nothing.
        LogoActivity logo = open(35, 0);
        solve(logo);
        logo.bt_next.performClick();
        assertTrue(logo.isFinishing());
        assertNull(shadowOf(logo).getNextStartedActivity());
    }
}
