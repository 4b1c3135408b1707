/*
 * Supplies the network error text and colors part of a string.
 */
package com.zenmerel.facerecognition.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 文字工具
 */
public class StringUtils {

    /**
     * 请求失败时的提示
     */
    public static String getErrorText() {
        return "网络异常，请检查网络后重试";
    }

    /**
     * 给 [start,end) 的文字设置前景色
     */
    public static SpannableString setForgColor(String text, int start, int end, int color) {
        SpannableString spannableString = new SpannableString(text);
        // start and end are character offsets with end exclusive: "Total 12" with 6 and 8 colors
        // "12". Offsets outside the text make setSpan throw.
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
