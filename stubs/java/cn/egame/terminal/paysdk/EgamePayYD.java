/*
 * Stand-in for the egame billing SDK (China Telecom): no carrier billing can be had here, so
 * a payment dialog answers unpaid: "Pay" fails (error -1), "Cancel" cancels. Only a test's own
 * call to answerPaid(true) makes "Pay" succeed.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class EgamePayYD {

	private static boolean paid = false;

	/** For tests only: whether "Pay" succeeds. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public static void pay(Activity activity, final String payCode, final EgamePayListener listener) {
		new AlertDialog.Builder(activity).setMessage("Pay " + payCode + "?")
				.setPositiveButton("Pay", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (paid) {
							listener.paySuccess(payCode);
						} else {
							listener.payFailed(payCode, -1);
						}
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.payCancel(payCode);
					}
				}).setCancelable(false).show();
	}
}
