package com.erongdu.wireless.tools.utils;

/**
 * Stand-in for the tools library's text helper.
 */
public class TextUtil {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
