/*
 * Cleans recognized menu text and cuts it into dish name and price pieces. clearStr deletes every
 * listed token, trimStr joins Chinese characters separated by single blanks, and clearOther drops
 * ASCII letters; checkAndClear chains these three. getDishItem cuts the text into entries that
 * each end after a price, and getItem splits one entry into a MenuInfo name and its last price.
 * Digits are recognised with isNumeric and Chinese characters with checkCh.
 */
package com.alvolio.manage.helper.scanmenu;

import com.alvolio.manage.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CleanSpecial {
    /**
     * Entries are removed in array order, every occurrence anywhere in the text and not only whole
     * words. "/份" comes before "/" so the pair goes as one, and the dot runs go from longest to
     * shortest. The letter-digit codes match only when a space follows them.
     */
    private static String[] unit = {"元", "大份", "中份", "小份", ":", "%", "!",
            "！", "：", "…", "-", "*", "/份", "/", "￥", "$", "口", "一"
            , "·", "…", "……", "..........", ".........", "........", "......."
            , "......", ".....", "....", "...", "..", "RB", "★", "RMB", "RM", "D1 ", "A1 ", "B1 "
            , "E1 ", "C1 ", "F1 ", "G1 ", "H1 ", "I1 ", "J1 ", "K1 ", "M1 ", "N1 ", "L1 "
            , "D2 ", "A2 ", "B2 ", "C2 ", "H2 ", "I2 ", "J2 ", "K2 ", "E2 ", "F2 ", "G2 ", "M2 ", "N2 ", "L2 "
            , "D3 ", "A3 ", "B3 ", "C3 ", "H3 ", "I3 ", "J3 ", "K3 ", "E3 ", "F3 ", "G3 ", "M3 ", "N3 ", "L3 "
            , "D4 ", "A4 ", "B4 ", "C4 ", "H4 ", "I4 ", "J4 ", "K4 ", "E4 ", "F4 ", "G4 ", "M4 ", "N4 ", "L4 "
            , "D5 ", "A5 ", "B5 ", "C5 ", "H5 ", "I5 ", "J5 ", "K5 ", "E5 ", "F5 ", "G5 ", "M5 ", "N5 ", "L5 "
            , "D6 ", "A6 ", "B6 ", "C6 ", "H6 ", "I6 ", "J6 ", "K6 ", "E6 ", "F6 ", "G6 ", "M6 ", "N6 ", "L6 "
            , "D7 ", "A7 ", "B7 ", "C7 ", "H7 ", "I7 ", "J7 ", "K7 ", "E7 ", "F7 ", "G7 ", "M7 ", "N7 ", "L7 "
            , "D8 ", "A8 ", "B8 ", "C8 ", "H8 ", "I8 ", "J8 ", "K8 ", "E8 ", "F8 ", "G8 ", "M8 ", "N8 ", "L8 "
            , "D9 ", "A9 ", "B9 ", "C9 ", "H9 ", "I9 ", "J9 ", "K9 ", "E9 ", "F9 ", "G9 ", "M9 ", "N9 ", "L9 "};

    /**
     * Applies one replace per entry of unit in turn, so text joined by one removal can match a
     * later entry; null input throws NullPointerException.
     */
    public static String clearStr(String restr) {
        for (int i = 0; i < unit.length; i++) {
            restr = restr.replace(unit[i], "");
        }
        return restr;
    }

    // Marks single spaces between isolated Chinese characters and removes them
    public static String trimStr(String restr) {
        // One slot per character, and a slot set to "1" marks a blank to delete; marking first and
        // deleting afterwards keeps every index valid during the scan.
        String[] flags = new String[restr.length()];
        System.out.println(restr.length());
        for (int i = 0; i < restr.length(); i++) {
            // Five-character window, so strings shorter than five come through unchanged apart
            // from pipe removal. In "红 烧 肉 12" the window at 0 matches
            // Chinese-blank-Chinese-blank-Chinese and marks indexes 1 and 3, giving "红烧肉 12". The
            // other two tests mark the blank between two Chinese characters when a blank also
            // precedes the first of them.
            if (i + 4 + 1 <= restr.length()) {
                String str1 = restr.substring(i, i + 1);
                String str2 = restr.substring(i + 1, i + 2);
                String str3 = restr.substring(i + 2, i + 3);
                String str4 = restr.substring(i + 3, i + 4);
                String str5 = restr.substring(i + 4, i + 5);
                if (checkCh(str1) && StringUtils.isEmpty(str2.trim()) && checkCh(str3) && StringUtils.isEmpty(str4.trim()) && checkCh(str5)) {
                    flags[(i + 1)] = "1";
                    flags[(i + 3)] = "1";
                }
                if ((StringUtils.isEmpty(str1.trim())) && (checkCh(str2)) && (StringUtils.isEmpty(str3.trim())) && (checkCh(str4)) && (StringUtils.isEmpty(str5.trim()))) {
                    flags[(i + 2)] = "1";
                }
                if ((StringUtils.isEmpty(str1.trim())) && (checkCh(str2)) && (StringUtils.isEmpty(str3.trim())) && (checkCh(str4))) {
                    flags[(i + 2)] = "1";
                }
            }
        }
        System.out.print(flags.toString());

        for (int i = 0; i < flags.length; i++) {
            if ((!StringUtils.isEmpty(flags[i])) && (flags[i].equals("1"))) {
                // A same-length swap, so later flag indexes still line up with the string.
                restr = replaceStr(i, restr, "|");
            }
        }
        System.out.println(restr);
        // Strips each marker, and also any "|" that was already in the input.
        restr = restr.replace("|", "");
        System.out.println(restr);
        return restr;
    }

    /**
     * True only when the whole string lies in the 一 to 龥 ideograph range; an empty string gives
     * false because of the +.
     */
    public static boolean checkCh(String a) {
        return a.matches("[一-龥]+");
    }

    /**
     * Replaces the single character at index a; a must be below str.length(), or substring throws
     * StringIndexOutOfBoundsException.
     */
    public static String replaceStr(int a, String str, String replace) {
        return str.substring(0, a) + replace + str.substring(a + 1);
    }

    /**
     * Removes ASCII letters only; digits, blanks, full-width letters and Chinese characters stay.
     */
    public static String clearOther(String restr) {
        restr = restr.replaceAll("[a-zA-Z]", "");
        System.out.println(restr);
        return restr;
    }

    /**
     * Runs trim, trimStr, clearOther and clearStr in that order, so blanks are joined before any
     * letters or listed tokens are removed from around them.
     */
    public static String checkAndClear(String restr) {
        restr = restr.trim();
        restr = trimStr(restr);
        restr = clearOther(restr);
        return clearStr(restr);
    }

    /**
     * Whole-string match with *, so "" also returns true; callers pass single characters here, and
     * full-width digits return false.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    // Splits the text into dish entries, each ending after a price
    public static List getDishItem(String restr) {
        String value = "";
        // flag "1" means a price has started and the next non-price character ends the entry;
        // index is where the current entry began.
        String flag = "0";
        int index = 0;
        List strList = new ArrayList();

        for (int i = 0; i < restr.length(); i++) {
            value = restr.substring(i, i + 1);
            if (isNumeric(value)) {
                // A digit at the first or last position never starts a price, since the last one
                // has no following character to inspect.
                if (!(i == 0 || i == restr.length() - 1)) {
                    String next8 = restr.substring(i - 1, i);
                    String next = restr.substring(i + 1, i + 2);
                    // A price starts at a digit followed by a space, a dot or another digit, so a
                    // single digit followed by a Chinese character does not start one.
                    if (((next.equals(" "))
                            || (next.equals("."))
                            || (isNumeric(next)))
                            && (flag.equals("0"))) {
                        flag = "1";
                    }
                }
            } else if ((!value.trim().equals(""))
                    && (!value.equals("."))
                    && (flag.equals("1"))) {
                strList.add(restr.substring(index, i));
                index = i;
                flag = "0";
            }
        }

        // Text after the last cut, "米饭" in that example, is not added, so an entry appears only
        // when something follows its price.
        return strList;
    }

    /**
     * Takes the first digit followed by a space, dot or digit as the price start. "宫保鸡丁 32 " trims
     * to "宫保鸡丁 32", and the digit at index 5 gives the name "宫保鸡丁 " with its trailing space and
     * the price "32". With no such digit, or only a lone final digit as in "米饭 2", nothing is set
     * on the returned MenuInfo.
     */
    public static MenuInfo getItem(String restr) {
        MenuInfo restrItem = new MenuInfo();
        restr = restr.trim();
        String value = "";

        for (int i = 0; i < restr.length(); i++) {
            value = restr.substring(i, i + 1);
            if ((isNumeric(value)) && (i != restr.length() - 1)) {
                String next = restr.substring(i + 1, i + 2);
                if ((next.equals(" "))
                        || (next.equals("."))
                        || (isNumeric(next))) {
                    String dishname = restr.substring(0, i);
                    if (!StringUtils.isEmpty(dishname)) {
                        restrItem.setDishname(dishname);
                    }
                    // The price is the last space-separated piece, so "12.5 18" yields "18".
                    String price = restr.substring(i, restr.length());
                    String[] priceresult = price.split(" ");
                    String priceRes = priceresult[(priceresult.length - 1)];
                    if (!StringUtils.isEmpty(priceRes)) {
                        restrItem.setPrice1(priceRes);
                    }
                    return restrItem;
                }
            }
        }
        return restrItem;
    }
}
