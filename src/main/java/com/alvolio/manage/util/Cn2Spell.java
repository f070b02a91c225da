package com.alvolio.manage.util;

import java.nio.charset.Charset;

/**
 * First letters of the pinyin of Chinese text, for dish mnemonic codes: "宫保鸡丁" gives "GBJD".
 * Uses the GB2312 code order of level-1 characters, which follows pinyin; other characters are
 * kept (letters upper-cased).
 */
public class Cn2Spell {

    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * GB2312 area-position codes (area * 100 + position) where each initial starts, for the
     * letters below; the last entry ends level 1. I, U and V start no syllable.
     */
    private static final int[] BORDERS = {
            1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
            3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590
    };
    private static final char[] LETTERS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'
    };

    private Cn2Spell() {
    }

    public static String getPinYinHeadChar(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            sb.append(headChar(str.charAt(i)));
        }
        return sb.toString();
    }

    private static char headChar(char c) {
        if (c < 0x80) {
            return Character.toUpperCase(c);
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length < 2) {
            return c;
        }
        int code = ((bytes[0] & 0xFF) - 160) * 100 + ((bytes[1] & 0xFF) - 160);
        // Level-2 characters (area 56 on) are ordered by radical, not pinyin, and are kept.
        if (code < BORDERS[0] || code > BORDERS[BORDERS.length - 1]) {
            return c;
        }
        for (int i = LETTERS.length - 1; i >= 0; i--) {
            if (code >= BORDERS[i]) {
                return LETTERS[i];
            }
        }
        return c;
    }
}
