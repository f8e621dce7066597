/*
 * Opens the hint dialog each time its view is clicked. A new cancelable Dialog is inflated on
 * every click. Its three hint buttons and close icon get a black text shadow and a click listener.
 * Each listener receives this object, through which it reaches the shared LogoActivity state, and
 * also receives the dialog so it can dismiss it. The logo hint button starts disabled once
 * activity.isHelperShowLogo is true, a flag that ShowLogoHintListener sets after a purchase.
 */
package com.norradex.guessthesongth2016;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

class HelperButtonListener implements OnClickListener {
    
    final LogoActivity activity;
    
    HelperButtonListener(final LogoActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
	if (activity.loaded) {
	    activity.soundPool.play(activity.s_click,
		    activity.volume, activity.volume, 1, 0, 1f);
	}
	final Dialog dialog_helper = new Dialog(activity,
		R.style.styleDialog);
	dialog_helper.setContentView(R.layout.dialog_helper);
	dialog_helper.setCancelable(true);
	
	final ImageView closeView = dialog_helper
		.findViewById(R.id.iv_close);
	final Button bt_gethelper1 = dialog_helper
		.findViewById(R.id.bt_gethelper1);
	final Button bt_gethelper2 = dialog_helper
		.findViewById(R.id.bt_gethelper2);
	final Button bt_gethelper3 = dialog_helper
		.findViewById(R.id.bt_gethelper3);
	
	bt_gethelper1.setShadowLayer(activity.iRedius, 0, 0, Color.BLACK);
	bt_gethelper2.setShadowLayer(activity.iRedius, 0, 0, Color.BLACK);
	bt_gethelper3.setShadowLayer(activity.iRedius, 0, 0, Color.BLACK);
	
	// System click sounds are turned off because each listener plays its own sound from the
	// activity's SoundPool, guarded by activity.loaded.
	bt_gethelper1.setSoundEffectsEnabled(false);
	bt_gethelper2.setSoundEffectsEnabled(false);
	bt_gethelper3.setSoundEffectsEnabled(false);
	closeView.setSoundEffectsEnabled(false);

	if (activity.isHelperShowLogo) {
	    bt_gethelper2.setEnabled(false);
	}
	
	bt_gethelper1.setOnClickListener(new UseCharHintListener(this, dialog_helper));

	bt_gethelper2.setOnClickListener(new ShowLogoHintListener(this, bt_gethelper2, dialog_helper));

	bt_gethelper3.setOnClickListener(new ShowAllCharHintListener(this, bt_gethelper3, dialog_helper));
	
	closeView.setOnClickListener(new CloseHelperListener(this, dialog_helper));
	
	dialog_helper.setOnCancelListener(new DialogCancelListener(this));
	
	dialog_helper.show();
    }
}
