/* Stand-in for com.blankj.utilcode.utils.RegexUtils: mainland China mobile numbers. */
package com.blankj.utilcode.utils;

import java.util.regex.Pattern;

public final class RegexUtils {
    /**
     * Any 13–19 prefix passes here, unlike the library's narrower prefix list.
     */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }
}
