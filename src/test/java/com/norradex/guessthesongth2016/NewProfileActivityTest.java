/*
 * Fills in the profile form and checks what saving does. A valid name and province write the
 * profile, load the 36-song order, set coins to 1000 with their code and the running number to 0,
 * then open the quiz and finish. open sets the name field and the spinner, then idles the main
 * looper so the selection is delivered before any button is pressed.
 */
package com.norradex.guessthesongth2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewProfileActivityTest {

    private NewProfileActivity open(String name, int province) {
        NewProfileActivity activity = Robolectric.buildActivity(NewProfileActivity.class).setup().get();
        activity.et_name.setText(name);
        activity.spinner1.setSelection(province);
        // Without idling, the spinner's selection callback may not have run when the button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void validProfileIsSavedAndGameStarts() {
        // Spinner position 14 is stored as province 14, unchanged.
        NewProfileActivity activity = open("ต้นกล้า", 14);
        activity.bt_addprofile.performClick();

        DSThaiLogoQuiz db = TestSupport.db();
        PJProfile profile = db.getProfile("th");
        assertEquals("ต้นกล้า", profile.getPf_name());
        assertEquals(14, profile.getPf_province());
        assertEquals(36, db.getCountLoad("th"));
        assertEquals(1000, TestSupport.prefs().getInt("AppCoinTH", -1));
        assertEquals(TestSupport.code(1000), TestSupport.prefs().getString("AppCodeTH", ""));
        assertEquals(0, TestSupport.prefs().getInt("RunningNoTH", -1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nameCheckStripsSymbolsAndRefusesShortOrBlankNames() {
        NewProfileActivity activity = open("a+-b", 3);
        // bt_addprofile2 strips the symbols from the name, leaving "ab", and refuses the result
        // with msg_input_name2.
        activity.bt_addprofile2.performClick();
        assertEquals(activity.getString(R.string.msg_input_name2), ShadowToast.getTextOfLatestToast());
        assertEquals("ab", activity.et_name.getText().toString());

        activity.et_name.setText("    ");
        // A name made only of spaces is refused with msg_input_name, and no profile is written.
        activity.bt_addprofile.performClick();
        assertEquals(activity.getString(R.string.msg_input_name), ShadowToast.getTextOfLatestToast());
        assertFalse(TestSupport.db().isHasProfileRecord("th"));
    }

    @Test
    public void provinceMustBeChosen() {
        // Position 0 is the spinner's unselected entry, so saving is refused: no profile is
        // written and no activity starts.
        NewProfileActivity activity = open("Somchai", 0);
        activity.bt_addprofile.performClick();
        assertEquals(activity.getString(R.string.msg_country2), ShadowToast.getTextOfLatestToast());
        assertFalse(TestSupport.db().isHasProfileRecord("th"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
