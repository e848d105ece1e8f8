package com.erongdu.wireless.tools.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the tools library's toast helper. The app hands it its context once.
 */
public class ToastUtil {

    private static Context context;

    public static void init(Context context) {
        ToastUtil.context = context.getApplicationContext();
    }

    public static void toast(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
