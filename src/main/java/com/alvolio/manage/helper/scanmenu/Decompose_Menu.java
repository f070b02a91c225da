/*
 * Turns recognized menu text into a list of MenuInfo entries by one of two routes. getMenuList,
 * also reached through the static getMenuListFromContent, cleans the text with clearStr, cuts it
 * with getDishItem and parses each piece with getItem. decompose instead walks a token array and
 * uses which tokens hold Chinese characters to decide which are names and which are prices,
 * building each entry through setMenu. splitByTrim and removeSpace produce and tidy such token
 * arrays.
 */
package com.alvolio.manage.helper.scanmenu;

import com.alvolio.manage.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Decompose_Menu {


    //通过空格分割
    public String[] splitByTrim(String content) {
        // Splits on each single space, so runs of spaces leave empty strings for removeSpace to
        // drop; split itself discards trailing empties.
        return content.split(" ");
    }


    //解析菜单内容
    public static List<MenuInfo> getMenuListFromContent(String content) {
        return new Decompose_Menu().getMenuList(content);
    }

    public List<MenuInfo> getMenuList(String result) {
        List<MenuInfo> menuList = new ArrayList<>();
        // Only clearStr runs here; the space joining and letter removal of checkAndClear are not
        // applied to this text.
        String TableValue = CleanSpecial.clearStr(result);
        List testlist = CleanSpecial.getDishItem(TableValue);

        for (int i = 0; i < testlist.size(); i++) {
            System.out.println("=======================" + testlist.get(i).toString());

            String temp = testlist.get(i).toString();
            MenuInfo resItem = new MenuInfo();
            // Pieces of five characters or fewer are skipped; "米饭 2 " is exactly five and is
            // dropped.
            if (temp.length() > 5) {
                resItem = CleanSpecial.getItem(temp);
                // Only entries with a non-empty parsed name are kept; the price may still be
                // unset.
                if (!StringUtils.isEmpty(resItem.getDishname())) {
                    menuList.add(resItem);
                }
            }
        }

        return menuList;
    }


    // 拆解菜单名和价格
    public List<MenuInfo> decompose(String[] array) {
        List<MenuInfo> menuList = null;
        try {
            menuList = new ArrayList<MenuInfo>();
            int iLoop = 0;
            while (true) {
                // Each step needs a name and at least one following token; price2 is null when the
                // array ends right after price1.
                if (iLoop + 1 < array.length) {
                    String menuName = array[iLoop];
                    String price1 = array[iLoop + 1];
                    String price2 = iLoop + 2 < array.length ? array[iLoop + 2] : null;
                    // Chinese name, a plain price, then a Chinese token: the dish gets one price,
                    // and that token becomes the next name.
                    if (checkStringContainChinese(menuName) == true
                            && checkStringContainChinese(price1) == false
                            && checkStringContainChinese(price2) == true) {
                        menuList.add(setMenu(menuName, price1, null));
                        iLoop = iLoop + 2;
                    } else if (checkStringContainChinese(menuName) == true
                            && checkStringContainChinese(price1) == false
                            && checkStringContainChinese(price2) == false) {
                        // Chinese name followed by two non-Chinese tokens: both become prices and
                        // three tokens are consumed.
                        menuList.add(setMenu(menuName, price1, price2));
                        iLoop = iLoop + 3;
                    } else if (checkStringContainChinese(menuName) == true
                            && checkStringContainChinese(price1) == true
                            && price2 != null
                            && checkStringContainChinese(price2) == false) {
                        // Two Chinese tokens then a price: the first token is skipped and the
                        // second becomes the name. For ["热菜","宫保鸡丁","32","米饭","2","3"] this adds
                        // 宫保鸡丁 at 32, and the case above then adds 米饭 with prices 2 and 3.
                        menuList.add(setMenu(price1, price2, null));
                        iLoop = iLoop + 3;
                    } else {
                        // The token fits no pattern, so the walk moves on by one.
                        iLoop = iLoop + 1;
                    }
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception, including a null array, is printed, and the entries built so far are
            // still returned.
            System.out.println(e.getMessage());
        }
        return menuList;
    }

    //设置菜单
    public MenuInfo setMenu(String menuName, String price1, String price2) {
        MenuInfo menu = new MenuInfo();
        menu.setDishname(menuName);
        menu.setPrice1(price1);
        // price2 is set only when non-empty, so a single-price dish leaves it unset.
        if (!StringUtils.isEmpty(price2)) menu.setPrice2(price2);

        return menu;
    }

    //去掉数组中空元素
    public String[] removeSpace(String[] originArrays) {
        //去掉null和空串
        List<String> temp1 = Arrays.asList(originArrays);
        List<String> temp2 = new ArrayList<String>();
        for (int i = 0; i < temp1.size(); i++) {
            // Drops only null and "" entries; a whitespace-only string such as " " is kept, and
            // order is preserved.
            if (!(temp1.get(i) == null || temp1.get(i).equals(""))) {
                temp2.add(temp1.get(i));
            }
        }

        return temp2.toArray(new String[temp2.size()]);
    }

    //判断中文
    private boolean checkStringContainChinese(String string) {
        // False for empty input; otherwise true as soon as any character falls in one of the CJK
        // blocks checked below.
        boolean res = false;
        if (!StringUtils.isEmpty(string)) {
            char[] cTemp = string.toCharArray();
            for (int i = 0; i < cTemp.length; i++) {
                if (checkCharContainChinese(cTemp[i]) == true) {
                    res = true;
                    break;
                }
            }
        }
        return res;
    }


    private boolean checkCharContainChinese(char c) {
        boolean res = false;
        // Tests the Unicode block of one UTF-16 char. Punctuation such as 。 lies in CJK Symbols
        // and Punctuation, which is not listed, so it does not count. The accepted set is wider
        // than the 一 to 龥 range of CleanSpecial.checkCh.
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || ub == Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B) {
            res = true;
        }
        return res;
    }

}
