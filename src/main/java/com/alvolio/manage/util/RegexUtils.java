package com.alvolio.manage.util;

import java.util.regex.Pattern;

/**
 * Regular expression check.
 */
public class RegexUtils {

    private RegexUtils() {
    }

    /**
     * True when the whole input matches the regex.
     */
    public static boolean isMatch(String regex, String input) {
        return Pattern.matches(regex, input);
    }
}
