/*
 * Cancel listener for the helper dialog; onCancel is empty, so cancelling only closes the dialog,
 * with no sound and no coin change.
 */
package com.norradex.guessthesongth2016;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

class DialogCancelListener implements OnCancelListener {
    
    final HelperButtonListener helper;
    
    DialogCancelListener(final HelperButtonListener helper) {
	this.helper = helper;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
    }
}
