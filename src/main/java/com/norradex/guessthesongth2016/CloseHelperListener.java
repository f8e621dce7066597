/*
 * Close-icon handler for the helper dialog: plays the click sound through the activity's SoundPool
 * when activity.loaded is set, then dismisses the dialog it was built with.
 */
package com.norradex.guessthesongth2016;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class CloseHelperListener implements OnClickListener {
    
    final HelperButtonListener helper;
    final Dialog dialog_helper;
    
    CloseHelperListener(final HelperButtonListener helper, final Dialog dialog) {
	dialog_helper = dialog;
	this.helper = helper;
    }

    @Override
    public void onClick(final View v) {
	if (helper.activity.loaded) {
	    helper.activity.soundPool.play(helper.activity.s_click,
		    helper.activity.volume, helper.activity.volume, 1, 0, 1);
	}
	dialog_helper.dismiss();
    }
}
