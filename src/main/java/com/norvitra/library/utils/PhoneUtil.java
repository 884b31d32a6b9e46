package com.norvitra.library.utils;

import java.util.regex.Pattern;

public class PhoneUtil {
    /**
     * A mainland mobile number: 11 digits, starting 13 to 19.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneNumber(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }
}
