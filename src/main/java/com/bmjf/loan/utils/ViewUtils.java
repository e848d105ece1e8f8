/*
 * Finds the Activity behind a view's context and hides the soft keyboard for a view.
 */
package com.bmjf.loan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ViewUtils {

    public static Activity getActivity(View view) {
        Context context = view.getContext();
        // Contexts may wrap other contexts, so base contexts are unwrapped until an Activity
        // appears; if the chain ends in another kind of context, the cast throws.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public static void hideSoftInput(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
