/*
 * Buys the full-answer hint for 110 coins. When the balance covers it, the listener logs an
 * analytics user property, disables its button, and deducts the coins. It then saves the balance
 * under language-specific preference keys. Next it copies every answer character from sResult into
 * sSelect and into the matching bt_result buttons, and finally calls activity.checkResult(). With
 * too few coins it calls getNoMoreCoins() instead, and the dialog is dismissed in both cases.
 */
package com.norradex.guessthesongth2016;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

class ShowAllCharHintListener implements OnClickListener {
    
    final HelperButtonListener helper;
    final Dialog dialog_helper;
    final Button bt_gethelper3;
    
    ShowAllCharHintListener(final HelperButtonListener helper,
	    final Button bt_gethelper3, final Dialog dialog) {
	this.bt_gethelper3 = bt_gethelper3;
	dialog_helper = dialog;
	this.helper = helper;
    }

    @Override
    public void onClick(final View v) {
	if (helper.activity.iAppCoin >= 110) {
	    // event
	    helper.activity.mFirebaseAnalytics.setUserProperty("app_click",
		    "bt_hint_showallchar");
	    // The button stays disabled only for this dialog instance, since HelperButtonListener
	    // inflates new buttons each time the dialog opens.
	    bt_gethelper3.setEnabled(false);
	    helper.activity.iAppCoin = helper.activity.iAppCoin - 110;
	    // The app code is recomputed from the new balance as a string and is stored next to it, so
	    // the coin count and its code are written in the same commit.
	    helper.activity.sAppCode = helper.activity.genAppCode(""
		    + helper.activity.iAppCoin);
	    SharedPreferences.Editor editor = helper.activity.setting.edit();
	    // app_lang picks the key pair: "th" writes AppCoinTH and AppCodeTH, and any other value
	    // writes the EN pair, so each language keeps its own balance. Example: 150 coins becomes
	    // 40 under AppCoinTH.
	    if (helper.activity.getString(R.string.app_lang).equals("th")) {
		editor.putInt("AppCoinTH", helper.activity.iAppCoin);
		editor.putString("AppCodeTH", helper.activity.sAppCode);
	    } else {
		editor.putInt("AppCoinEN", helper.activity.iAppCoin);
		editor.putString("AppCodeEN", helper.activity.sAppCode);
	    }
	    // commit() writes synchronously, so the new balance is stored before the coin label and
	    // answer slots change.
	    editor.commit();
	    // A non-positive balance displays as "0". Here the earlier check already keeps the balance
	    // at zero or above.
	    if (helper.activity.iAppCoin <= 0) {
		helper.activity.tv_coin.setText("0");
	    } else {
		helper.activity.tv_coin.setText("" + helper.activity.iAppCoin);
	    }
	    // The count is reset and then incremented once per slot, so it ends equal to Correct_Char
	    // before checkResult runs. That also makes UseCharHintListener's remaining count zero.
	    helper.activity.iSelect_Count = 0;
	    for (int i = 0; i < helper.activity.Correct_Char; i++) {
		helper.activity.sSelect[i] = helper.activity.sResult[i];
		// Slot index i maps to button bt_result(i+1). The chain covers indexes 0 to 17, which is
		// eighteen slots, and each filled button is also enabled.
		if (i == 0) {
		    helper.activity.bt_result1
			    .setText(helper.activity.sResult[i]);
		    helper.activity.bt_result1.setEnabled(true);
		} else if (i == 1) {
		    helper.activity.bt_result2
			    .setText(helper.activity.sResult[i]);
		    helper.activity.bt_result2.setEnabled(true);
		} else if (i == 2) {
		    helper.activity.bt_result3
			    .setText(helper.activity.sResult[i]);
		    helper.activity.bt_result3.setEnabled(true);
		} else if (i == 3) {
		    helper.activity.bt_result4
			    .setText(helper.activity.sResult[i]);
		    helper.activity.bt_result4.setEnabled(true);
		} else if (i == 4) {
		    helper.activity.bt_result5
			    .setText(helper.activity.sResult[i]);
		    helper.activity.bt_result5.setEnabled(true);
		} else if (i == 5) {
		    helper.activity.bt_result6
			    .setText(helper.activity.sResult[i]);
		    helper.activity.bt_result6.setEnabled(true);
		} else if (i == 6) {
		    helper.activity.bt_result7
			    .setText(helper.activity.sResult[i]);
		    helper.activity.bt_result7.setEnabled(true);
		} else if (i == 7) {
		    helper.activity.bt_result8
			    .setText(helper.activity.sResult[i]);
		    helper.activity.bt_result8.setEnabled(true);
		} else if (i == 8) {
		    helper.activity.bt_result9
			    .setText(helper.activity.sResult[i]);
		    helper.activity.bt_result9.setEnabled(true);
		} else if (i == 9) {
		    helper.activity.bt_result10
			    .setText(helper.activity.sResult[i]);
		    helper.activity.bt_result10.setEnabled(true);
		} else if (i == 10) {
		    helper.activity.bt_result11
			    .setText(helper.activity.sResult[i]);
		    helper.activity.bt_result11.setEnabled(true);
		} else if (i == 11) {
		    helper.activity.bt_result12
			    .setText(helper.activity.sResult[i]);
		    helper.activity.bt_result12.setEnabled(true);
		} else if (i == 12) {
		    helper.activity.bt_result13
			    .setText(helper.activity.sResult[i]);
		    helper.activity.bt_result13.setEnabled(true);
		} else if (i == 13) {
		    helper.activity.bt_result14
			    .setText(helper.activity.sResult[i]);
		    helper.activity.bt_result14.setEnabled(true);
		} else if (i == 14) {
		    helper.activity.bt_result15
			    .setText(helper.activity.sResult[i]);
		    helper.activity.bt_result15.setEnabled(true);
		} else if (i == 15) {
		    helper.activity.bt_result16
			    .setText(helper.activity.sResult[i]);
		    helper.activity.bt_result16.setEnabled(true);
		} else if (i == 16) {
		    helper.activity.bt_result17
			    .setText(helper.activity.sResult[i]);
		    helper.activity.bt_result17.setEnabled(true);
		} else if (i == 17) {
		    helper.activity.bt_result18
			    .setText(helper.activity.sResult[i]);
		    helper.activity.bt_result18.setEnabled(true);
		}
		helper.activity.iSelect_Count++;
	    }
	    helper.activity.checkResult();
	} else {
	    helper.activity.getNoMoreCoins();
	}
	dialog_helper.dismiss();
    }
}
