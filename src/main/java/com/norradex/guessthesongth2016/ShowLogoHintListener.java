/*
 * Buys the logo hint for 60 coins, but only while activity.isOnline() reports a connection. A
 * purchase plays the show-logo sound, then deducts and saves the balance under the language's key
 * pair. It also reveals iv_logo_answer and sets isHelperShowLogo, so later hint dialogs open with
 * this button disabled. When offline, a centered long toast is shown and no coins are spent. With
 * fewer than 60 coins, getNoMoreCoins() runs. The dialog is dismissed on every path.
 */
package com.norradex.guessthesongth2016;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

class ShowLogoHintListener implements OnClickListener {
    
    final HelperButtonListener helper;
    final Dialog dialog_helper;
    final Button bt_gethelper2;
    
    ShowLogoHintListener(final HelperButtonListener helper,
	    final Button bt_gethelper2, final Dialog dialog) {
	this.bt_gethelper2 = bt_gethelper2;
	dialog_helper = dialog;
	this.helper = helper;
    }

    @Override
    public void onClick(final View v) {
	if (helper.activity.iAppCoin >= 60) {
	    // Connectivity is checked after the coin check, so a player short of coins gets the
	    // no-coins path even when offline.
	    if (helper.activity.isOnline()) {
		// event
		helper.activity.mFirebaseAnalytics.setUserProperty(
			"app_click", "bt_hint_showlogo");
		if (helper.activity.loaded) {
		    helper.activity.soundPool.play(
			    helper.activity.s_show_logo,
			    helper.activity.volume, helper.activity.volume, 1,
			    0, 1);
		}
		// Example: 75 coins becomes 15, stored as AppCoinTH when app_lang is "th" and as AppCoinEN
		// otherwise.
		helper.activity.iAppCoin = helper.activity.iAppCoin - 60;
		helper.activity.sAppCode = helper.activity.genAppCode(""
			+ helper.activity.iAppCoin);
		SharedPreferences.Editor editor = helper.activity.setting.edit();
		if (helper.activity.getString(R.string.app_lang).equals("th")) {
		    editor.putInt("AppCoinTH", helper.activity.iAppCoin);
		    editor.putString("AppCodeTH", helper.activity.sAppCode);
		} else {
		    editor.putInt("AppCoinEN", helper.activity.iAppCoin);
		    editor.putString("AppCodeEN", helper.activity.sAppCode);
		}
		editor.commit();
		if (helper.activity.iAppCoin <= 0) {
		    helper.activity.tv_coin.setText("0");
		} else {
		    helper.activity.tv_coin.setText("" + helper.activity.iAppCoin);
		}
		helper.activity.iv_logo_answer.setVisibility(View.VISIBLE);
		bt_gethelper2.setEnabled(false);
		helper.activity.isHelperShowLogo = true;
	    } else {
		Toast m = Toast.makeText(helper.activity, helper.activity.getString(R.string.msg_pass_song_online), Toast.LENGTH_LONG);
		m.setGravity(Gravity.CENTER, 0, 0);
		m.show();
	    }
	} else {
	    helper.activity.getNoMoreCoins();
	}
	dialog_helper.dismiss();
    }
}
