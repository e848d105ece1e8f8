package com.bmjf.loan.common;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows a tip as a dialog on the activity.
 */
public class Tips {

    public static void show(Activity activity, int resId) {
        new AlertDialog.Builder(activity)
                .setMessage(resId)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
