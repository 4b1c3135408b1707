/*
 * Checks a whole string as a mainland mobile number: 15000000000 passes, 12000000000 fails, and
 * null returns false.
 */
package com.zenmerel.facerecognition.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 大陆手机号：11位，1[3-9]开头
     */
    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE.matcher(input).matches();
    }
}
