/*
 * Checks the menu screen: the first-launch defaults and notice, the check code that guards stored
 * coins, the top-up of the song order, and where each button leads. Every test builds MainActivity
 * afresh over the preferences and database that TestSupport exposes. State is arranged beforehand
 * with TestSupport.game or direct SQL.
 */
package com.norradex.guessthesongth2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void firstLaunchShowsNoticeUntilOkAndHidesResumeAndList() {
        MainActivity main = launch();
        // A first launch turns sound and music on. With no game saved, resume and the video list
        // stay hidden.
        assertTrue(TestSupport.prefs().getBoolean("enableSound", false));
        assertTrue(TestSupport.prefs().getBoolean("enableMusic", false));
        assertEquals(View.INVISIBLE, main.bt_resume.getVisibility());
        assertEquals(View.INVISIBLE, main.bt_youtube_list.getVisibility());
        assertEquals(View.VISIBLE, main.bt_new.getVisibility());

        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // OK on the notice calls setInfoCount for "th". A second launch then finds a count of 1
        // and shows no notice.
        notice.findViewById(R.id.bt_update_version_ok).performClick();
        assertFalse(notice.isShowing());
        assertEquals(1, TestSupport.db().getInfoCount("th"));

        // Clearing the recorded dialogs means a null latest dialog proves the relaunch opened
        // none.
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineLaunchWarns() {
        // Going offline before launch makes the menu warn with msg_online_score as a toast.
        TestSupport.offline();
        launch();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_online_score), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void coinsResetWhenStoredCodeDoesNotMatch() {
        // A code that does not match the stored coins makes launch reset both coins and running
        // number to 0 and write the code for 0.
        TestSupport.prefs().edit().putInt("AppCoinTH", 5000).putString("AppCodeTH", "beef").putInt("RunningNoTH", 7).commit();
        launch();
        assertEquals(0, TestSupport.prefs().getInt("AppCoinTH", -1));
        assertEquals(0, TestSupport.prefs().getInt("RunningNoTH", -1));
        assertEquals(TestSupport.code(0), TestSupport.prefs().getString("AppCodeTH", ""));
    }

    @Test
    public void matchingCodeKeepsCoinsAndShowsResumeAndList() {
        // game stores a code that matches, so the 1230 coins survive launch, and resume and the
        // list both appear.
        TestSupport.game(3, 1230);
        MainActivity main = launch();
        assertEquals(1230, TestSupport.prefs().getInt("AppCoinTH", -1));
        assertEquals(View.VISIBLE, main.bt_resume.getVisibility());
        assertEquals(View.VISIBLE, main.bt_youtube_list.getVisibility());
    }

    @Test
    public void songOrderIsToppedUpWithNewerSongs() {
        DSThaiLogoQuiz db = TestSupport.db();
        // an older song list: only songs 1 to 30 were there when the order was loaded
        db.addNewUserProfile("player-1", "Tester", 5, "th");
        // Hiding songs above 30 while loading leaves an order of 30. Launch then appends the six
        // newer songs, so position 31 holds an id above 30.
        TestSupport.sql("UPDATE gs_song SET s_show='N' WHERE s_id>30");
        db.loadLogo(0, "th", 0);
        TestSupport.sql("UPDATE gs_song SET s_show='Y'");
        assertEquals(30, db.getCountLoad("th"));
        launch();
        db = TestSupport.db();
        assertEquals(36, db.getCountLoad("th"));
        assertTrue(db.getSong(31, "th").getS_id() > 30);
    }

    @Test
    public void newGameWithoutProfileOpensProfileScreen() {
        MainActivity main = launch();
        // With no profile stored, a new game goes to profile creation instead of the quiz.
        main.bt_new.performClick();
        assertEquals(NewProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newGameInProgressAsksFirst() {
        TestSupport.game(4, 300);
        MainActivity main = launch();
        // Dropping the dialogs from launch makes the latest dialog the confirmation opened by the
        // click.
        ShadowDialog.reset();
        main.bt_new.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancel closes the confirmation, starts nothing and keeps running number 4.
        confirm.findViewById(R.id.bt_confirm_cancel).performClick();
        assertFalse(confirm.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(4, TestSupport.prefs().getInt("RunningNoTH", -1));

        main.bt_new.performClick();
        // OK resets the game before opening the quiz: running number 0, START_COIN coins with
        // their code, and a full order of 36.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm_ok).performClick();
        assertEquals(LogoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, TestSupport.prefs().getInt("RunningNoTH", -1));
        assertEquals(MainActivity.START_COIN, TestSupport.prefs().getInt("AppCoinTH", -1));
        // The code for 1000 matches what START_COIN stored, so START_COIN is 1000 here.
        assertEquals(TestSupport.code(1000), TestSupport.prefs().getString("AppCodeTH", ""));
        assertEquals(36, TestSupport.db().getCountLoad("th"));
    }

    @Test
    public void newGameWithNoGameInProgressResetsWithoutDialog() {
        // Running number 36 means all 36 loaded songs are done, so a new game resets at once
        // without asking.
        TestSupport.game(36, 40);
        MainActivity main = launch();
        ShadowDialog.reset();
        main.bt_new.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LogoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1000, TestSupport.prefs().getInt("AppCoinTH", -1));
        assertEquals(0, TestSupport.prefs().getInt("RunningNoTH", -1));
    }

    @Test
    public void resumeStoresCoinsWithMatchingCodeAndOpensGame() {
        TestSupport.game(2, 770);
        MainActivity main = launch();
        // Blanking the code after launch shows that resume writes the matching code for 770 again
        // before it opens the quiz.
        TestSupport.prefs().edit().putString("AppCodeTH", "").commit();
        main.bt_resume.performClick();
        assertEquals(TestSupport.code(770), TestSupport.prefs().getString("AppCodeTH", ""));
        assertEquals(LogoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void soundButtonTogglesAndStores() {
        MainActivity main = launch();
        main.bt_sound.performClick();
        assertFalse(TestSupport.prefs().getBoolean("enableSound", true));
        // Each press flips enableSound and swaps the background between bt_main_sound2 (off) and
        // bt_main_sound1 (on). Drawables are compared by constant state because each getDrawable
        // call returns a new object.
        assertEquals(main.getDrawable(R.drawable.bt_main_sound2).getConstantState(), main.bt_sound.getBackground().getConstantState());
        main.bt_sound.performClick();
        assertTrue(TestSupport.prefs().getBoolean("enableSound", false));
        assertEquals(main.getDrawable(R.drawable.bt_main_sound1).getConstantState(), main.bt_sound.getBackground().getConstantState());
    }

    @Test
    public void aboutMenuOffersStorePublisherAndAbout() {
        MainActivity main = launch();
        main.bt_about.performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // The about menu has three entries in this order: the app's store page, the publisher
        // search, and an about dialog.
        assertEquals(3, menu.getListView().getAdapter().getCount());
        shadowOf(menu).clickOnItem(0);
        assertEquals("market://details?id=com.norradex.guessthesongth2016", shadowOf(main).getNextStartedActivity().getDataString());

        main.bt_about.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("market://search?q=pub:Norradex", shadowOf(main).getNextStartedActivity().getDataString());

        main.bt_about.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        // The third entry opens a plain Dialog rather than another AlertDialog.
        assertFalse(about instanceof AlertDialog);
    }

    @Test
    public void shareOpensChooserWithMessage() {
        MainActivity main = launch();
        main.bt_share.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT, and that intent's text is
        // msg_share_app.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.msg_share_app), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
