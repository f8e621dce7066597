/*
 * Buys a one-letter hint for 10 coins. It counts the unfilled answer slots as Correct_Char minus
 * iSelect_Count and picks one of them at random. It then deducts and saves the balance, and writes
 * the correct character from sResult into that slot of sSelect and its bt_result button. After
 * that it hides one matching letter key among bt_ch1 to bt_ch18. activity.checkResult() runs after
 * a paid hint, and with too few coins getNoMoreCoins() runs instead. When no slots remain nothing
 * is charged, and the dialog is dismissed on every path.
 */
package com.norradex.guessthesongth2016;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;

import java.util.Random;

class UseCharHintListener implements OnClickListener {
    
    final HelperButtonListener helper;
    final Dialog dialog_helper;
    
    UseCharHintListener(final HelperButtonListener helper, final Dialog dialog) {
	dialog_helper = dialog;
	this.helper = helper;
    }
    
    @Override
    public void onClick(final View v) {
	// This is the number of slots still empty. A value of zero or less skips all charging, so the
	// click only closes the dialog.
	int remaining_correct_char = helper.activity.Correct_Char
		- helper.activity.iSelect_Count;
	if (remaining_correct_char > 0) {
	    if (helper.activity.iAppCoin >= 10) {
		// event
		helper.activity.mFirebaseAnalytics.setUserProperty(
			"app_click", "bt_hint_1char");
		// The letter sound plays only when activity.loaded is set, the same guard the other
		// listeners use.
		if (helper.activity.loaded) {
		    helper.activity.soundPool.play(
			    helper.activity.s_type_char,
			    helper.activity.volume, helper.activity.volume, 1,
			    0, 1);
		}
		// randomInt is 1-based and runs from 1 to remaining_correct_char inclusive, since
		// nextInt(n) returns 0 to n-1 and one is added. Example: 3 empty slots give 1, 2 or 3.
		Random r = new Random();
		int randomInt = r.nextInt(remaining_correct_char) + 1;
		// Coins are deducted before the slot is filled. The balance, its recomputed app code and
		// the label follow the same app_lang-keyed pattern as the other hint listeners.
		helper.activity.iAppCoin = helper.activity.iAppCoin - 10;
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
		// fill in the randomInt-th empty answer slot
		int i_count = 0;
		// An empty string in sSelect marks an unfilled slot. Example: Correct_Char 5, sSelect
		// {"A","","","B",""}, iSelect_Count 2 and randomInt 2. Slot 1 counts as 1 and slot 2
		// counts as 2, so slot 2 gets sResult[2] and bt_result3 shows it.
		for (int i = 0; i < helper.activity.Correct_Char; i++) {
		    if (helper.activity.sSelect[i].equals("")) {
			i_count++;
			if (i_count == randomInt) {
			    helper.activity.sSelect[i] = helper.activity.sResult[i];
			    // Slot index i maps to bt_result(i+1) for indexes 0 to 17, and the button is also
			    // enabled so it shows as filled.
			    if (i == 0) {
				helper.activity.bt_result1
					.setText(helper.activity.sSelect[i]);
				helper.activity.bt_result1.setEnabled(true);
			    } else if (i == 1) {
				helper.activity.bt_result2
					.setText(helper.activity.sSelect[i]);
				helper.activity.bt_result2.setEnabled(true);
			    } else if (i == 2) {
				helper.activity.bt_result3
					.setText(helper.activity.sSelect[i]);
				helper.activity.bt_result3.setEnabled(true);
			    } else if (i == 3) {
				helper.activity.bt_result4
					.setText(helper.activity.sSelect[i]);
				helper.activity.bt_result4.setEnabled(true);
			    } else if (i == 4) {
				helper.activity.bt_result5
					.setText(helper.activity.sSelect[i]);
				helper.activity.bt_result5.setEnabled(true);
			    } else if (i == 5) {
				helper.activity.bt_result6
					.setText(helper.activity.sSelect[i]);
				helper.activity.bt_result6.setEnabled(true);
			    } else if (i == 6) {
				helper.activity.bt_result7
					.setText(helper.activity.sSelect[i]);
				helper.activity.bt_result7.setEnabled(true);
			    } else if (i == 7) {
				helper.activity.bt_result8
					.setText(helper.activity.sSelect[i]);
				helper.activity.bt_result8.setEnabled(true);
			    } else if (i == 8) {
				helper.activity.bt_result9
					.setText(helper.activity.sSelect[i]);
				helper.activity.bt_result9.setEnabled(true);
			    } else if (i == 9) {
				helper.activity.bt_result10
					.setText(helper.activity.sSelect[i]);
				helper.activity.bt_result10.setEnabled(true);
			    } else if (i == 10) {
				helper.activity.bt_result11
					.setText(helper.activity.sSelect[i]);
				helper.activity.bt_result11.setEnabled(true);
			    } else if (i == 11) {
				helper.activity.bt_result12
					.setText(helper.activity.sSelect[i]);
				helper.activity.bt_result12.setEnabled(true);
			    } else if (i == 12) {
				helper.activity.bt_result13
					.setText(helper.activity.sSelect[i]);
				helper.activity.bt_result13.setEnabled(true);
			    } else if (i == 13) {
				helper.activity.bt_result14
					.setText(helper.activity.sSelect[i]);
				helper.activity.bt_result14.setEnabled(true);
			    } else if (i == 14) {
				helper.activity.bt_result15
					.setText(helper.activity.sSelect[i]);
				helper.activity.bt_result15.setEnabled(true);
			    } else if (i == 15) {
				helper.activity.bt_result16
					.setText(helper.activity.sSelect[i]);
				helper.activity.bt_result16.setEnabled(true);
			    } else if (i == 16) {
				helper.activity.bt_result17
					.setText(helper.activity.sSelect[i]);
				helper.activity.bt_result17.setEnabled(true);
			    } else if (i == 17) {
				helper.activity.bt_result18
					.setText(helper.activity.sSelect[i]);
				helper.activity.bt_result18.setEnabled(true);
			    }
			    // Counting the fill makes remaining_correct_char one smaller on the next hint.
			    helper.activity.iSelect_Count++;
			    // Scans the 18 letter keys for one whose sSwapData entry equals the revealed
			    // character and whose flag_ch entry is still true, so keys already hidden are
			    // skipped. The first match j is hidden as bt_ch(j+1), flag_ch[j] is cleared, and
			    // the break stops the scan. Only one key is removed even if the letter appears on
			    // several keys.
			    for (int j = 0; j < 18; j++) {
				if (helper.activity.sSwapData[j]
					.equals(helper.activity.sSelect[i])) {
				    if (helper.activity.flag_ch[j]) {
					if (j == 0) {
					    helper.activity.bt_ch1
						    .setVisibility(View.INVISIBLE);
					    helper.activity.flag_ch[0] = false;
					    break;
					} else if (j == 1) {
					    helper.activity.bt_ch2
						    .setVisibility(View.INVISIBLE);
					    helper.activity.flag_ch[1] = false;
					    break;
					} else if (j == 2) {
					    helper.activity.bt_ch3
						    .setVisibility(View.INVISIBLE);
					    helper.activity.flag_ch[2] = false;
					    break;
					} else if (j == 3) {
					    helper.activity.bt_ch4
						    .setVisibility(View.INVISIBLE);
					    helper.activity.flag_ch[3] = false;
					    break;
					} else if (j == 4) {
					    helper.activity.bt_ch5
						    .setVisibility(View.INVISIBLE);
					    helper.activity.flag_ch[4] = false;
					    break;
					} else if (j == 5) {
					    helper.activity.bt_ch6
						    .setVisibility(View.INVISIBLE);
					    helper.activity.flag_ch[5] = false;
					    break;
					} else if (j == 6) {
					    helper.activity.bt_ch7
						    .setVisibility(View.INVISIBLE);
					    helper.activity.flag_ch[6] = false;
					    break;
					} else if (j == 7) {
					    helper.activity.bt_ch8
						    .setVisibility(View.INVISIBLE);
					    helper.activity.flag_ch[7] = false;
					    break;
					} else if (j == 8) {
					    helper.activity.bt_ch9
						    .setVisibility(View.INVISIBLE);
					    helper.activity.flag_ch[8] = false;
					    break;
					} else if (j == 9) {
					    helper.activity.bt_ch10
						    .setVisibility(View.INVISIBLE);
					    helper.activity.flag_ch[9] = false;
					    break;
					} else if (j == 10) {
					    helper.activity.bt_ch11
						    .setVisibility(View.INVISIBLE);
					    helper.activity.flag_ch[10] = false;
					    break;
					} else if (j == 11) {
					    helper.activity.bt_ch12
						    .setVisibility(View.INVISIBLE);
					    helper.activity.flag_ch[11] = false;
					    break;
					} else if (j == 12) {
					    helper.activity.bt_ch13
						    .setVisibility(View.INVISIBLE);
					    helper.activity.flag_ch[12] = false;
					    break;
					} else if (j == 13) {
					    helper.activity.bt_ch14
						    .setVisibility(View.INVISIBLE);
					    helper.activity.flag_ch[13] = false;
					    break;
					} else if (j == 14) {
					    helper.activity.bt_ch15
						    .setVisibility(View.INVISIBLE);
					    helper.activity.flag_ch[14] = false;
					    break;
					} else if (j == 15) {
					    helper.activity.bt_ch16
						    .setVisibility(View.INVISIBLE);
					    helper.activity.flag_ch[15] = false;
					    break;
					} else if (j == 16) {
					    helper.activity.bt_ch17
						    .setVisibility(View.INVISIBLE);
					    helper.activity.flag_ch[16] = false;
					    break;
					} else if (j == 17) {
					    helper.activity.bt_ch18
						    .setVisibility(View.INVISIBLE);
					    helper.activity.flag_ch[17] = false;
					    break;
					}
				    }
				}
			    }
			    // Leaves the slot loop once the chosen slot is filled, so at most one character is
			    // revealed per purchase.
			    break;
			}
		    }
		}
		// checkResult runs only after a paid hint, never on the no-coins path.
		helper.activity.checkResult();
	    } else {
		helper.activity.getNoMoreCoins();
	    }
	}
	dialog_helper.dismiss();
    }
}
