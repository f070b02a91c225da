/*
 * Static helpers used across the management app. They mask phone-like digit strings, split and
 * replace literal substrings, and substitute fallbacks for null or empty text. They format money
 * and quantities with BigDecimal and DecimalFormat, convert fen to yuan, colour text spans, and
 * map status or type codes to labels or string resource ids. Most methods stand alone, but several
 * chain: the formatters test input with isEmpty, changeF2Y divides through divideTwo, and cashStr
 * formats through formatMoneyNoPreWithRegx. A few checks read stored settings through SPUtil, and
 * the public static fields are mutable state shared by every caller.
 */
package com.alvolio.manage.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.support.test.espresso.core.deps.guava.base.Splitter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.SupportDep;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.StaffInfoResponse;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * fileName : StringUtils
 * description : 字符串工具类
 */
public class StringUtils {


    public static int first;
    public static int quick = -1;
    public static final int isBox = -2;
    public static final String isBoxType = "-1";
    public static String userId = "";
    public static String pwd = "";
    public static String orderModelId = "0";
    public static String scanModelId = "0";
    /**
     * The grouped pattern has no required integer digit, so a value below 1 would lose its leading
     * zero (0.5 becomes ".50"); the callers switch to money_regx1 for such values.
     */
    private static final String money_regx = "#,###.00";
    /**
     * The "0" keeps one integer digit, so 0.5 formats as "0.50".
     */
    private static final String money_regx1 = "#0.00";
    public static final String defaultSignature = "Mjoymanagar";
    public static final String payCredit = "111";
    public static final String payWallet = "30";
    public static final String payScan = "45";

    /**
     * Keeps the leading and trailing digits and stars out the middle, with the split chosen by
     * length; for example, "13812345678" becomes "138****5678" and "1234" becomes "1**4". Lengths
     * 1 to 3 come back unchanged, non-digit input does not match and also comes back unchanged,
     * and a null argument throws on length().
     */
    public static String changePhone(String tel){
        switch (tel.length()) {
            case 1:
            case 2:
            case 3:
                break;
            case 4:
                tel = tel.replaceAll("(\\d{1})\\d{2}(\\d{1})", "$1**$2");
                break;
            case 5:
                tel = tel.replaceAll("(\\d{1})\\d{3}(\\d{1})", "$1***$2");
                break;
            case 6:
                tel = tel.replaceAll("(\\d{1})\\d{3}(\\d{2})", "$1***$2");
                break;
            case 7:
                tel = tel.replaceAll("(\\d{2})\\d{3}(\\d{2})", "$1***$2");
                break;
            case 8:
                tel = tel.replaceAll("(\\d{2})\\d{3}(\\d{3})", "$1***$2");
                break;
            case 9:
                tel = tel.replaceAll("(\\d{3})\\d{3}(\\d{3})", "$1***$2");
                break;
            case 10:
                tel = tel.replaceAll("(\\d{3})\\d{3}(\\d{4})", "$1***$2");
                break;
            case 11:
                tel = tel.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                break;
            // Longer strings reuse the 11-digit pattern on the first matching run, so
            // "123456789012" becomes "123****89012" with the last digit left after the match.
            default:
                tel = tel.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                break;
        }
        return tel;
    }

    /**
     * Removes every hyphen wherever it appears, so "-12.5" becomes "12.5".
     */
    public static String toAbs(String str){
        return str.replaceAll("-","");
    }

    /**
     * Returns true whatever the app's state.
     */
    public static boolean isCreditSize() {
        return true;

    }
    /**
     * Splits on the literal text of pPattern, not a regex, and keeps empty pieces: "a,,b" on ","
     * gives ["a", "", "b"], and "a," gives ["a", ""]. A null string or pattern returns null
     * instead of an array.
     */
    public static String[] split(String pString, String pPattern) {
        if (pString == null || pPattern == null) {
            return null;
        } else {

            ArrayList result = new ArrayList();

            int i = 0;
            while ((i = pString.indexOf(pPattern)) != -1) {
                result.add(pString.substring(0, i));
                pString = pString.substring(i + pPattern.length());
            }
            result.add(pString);

            return (String[]) result.toArray(new String[0]);
        }
    }

    /**
     * Replaces every non-overlapping literal occurrence from left to right, so replace("ab", "X",
     * "abcab") gives "XcX". Any null argument returns null.
     */
    public static String replace(String pOldPattern, String pNewPattern, String pString) {
        if (pString == null || pOldPattern == null || pNewPattern == null) {
            return null;
        }

        StringBuffer result = new StringBuffer("");
        int i = 0;
        while ((i = pString.indexOf(pOldPattern)) != -1) {
            result.append(pString.substring(0, i) + pNewPattern);
            pString = pString.substring(i + pOldPattern.length());
            i = pString.indexOf(pOldPattern);
        }
        result.append(pString);
        return result.toString();
    }

    /**
     * The clip carries the label "url"; the warning-style toast confirms the copy through
     * ToastUtils' application-context overload.
     */
    public static void copyToClipBoard(Context context, String code) {
        ClipData clipData = ClipData.newPlainText("url", code);
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.showTipsWarning("已复制到剪贴板");
    }

    /**
     * Each channel is drawn from 0 to 149 out of 255, so the colours stay on the darker side;
     * Color.rgb sets full opacity.
     */
    public static int intrandomColor() {
        Random random = new Random();
        int red = random.nextInt(150);
        int green = random.nextInt(150);
        int blue = random.nextInt(150);
        return Color.rgb(red, green, blue);
    }

    /**
     * Codes "0" to "3" select a label; null, empty or unknown codes keep the initial label, which
     * is the same one that "1" gives.
     */
    public static String getDeptStatus(String status) {
        String text = "营业中";
        if (isNotEmpty(status)) {
            switch (status) {
                case "0":
                    text = "筹备中";
                    break;
                case "1":
                    text = "营业中";
                    break;
                case "2":
                    text = "暂停营业";
                    break;
                case "3":
                    text = "已停业";
                    break;
                default:
                    break;
            }
        }
        return text;
    }

    /**
     * 非空检查
     */
    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence charSequence) {
        return !isEmpty(charSequence);
    }

    /**
     * 内容空检查
     */
    public static String getStringText(String stirng) {
        // Null or empty input gives ""; whitespace such as " " counts as content and is returned
        // as given.
        String text = "";
        if (isNotEmpty(stirng)) {
            text = stirng;
        }
        return text;
    }

    /**
     * 内容数字空检查
     */
    public static String getStringZero(String stirng) {
        // Same fallback rule, with "0" as the default.
        String text = "0";
        if (isNotEmpty(stirng)) {
            text = stirng;
        }
        return text;
    }

    /**
     * 内容数字空检查
     */
    public static String getStringOne(String stirng) {
        // Same fallback rule, with "1" as the default.
        String text = "1";
        if (isNotEmpty(stirng)) {
            text = stirng;
        }
        return text;
    }

    /**
     * Same fallback rule, with "--" as the placeholder.
     */
    public static String getStringLine(String stirng) {
        String text = "--";
        if (isNotEmpty(stirng)) {
            text = stirng;
        }
        return text;
    }

    /**
     * Appends a carriage return only to non-empty text; null or empty input gives "" with no "\r".
     */
    public static String getStringTextEnd(String stirng) {
        String temp = "";
        if (isNotEmpty(stirng)) {
            stirng = stirng + "\r";
            temp = stirng;
        }
        return temp;
    }

    /**
     * Prepends a carriage return only to non-empty text; null or empty input gives "".
     */
    public static String getStringTextPre(String stirng) {
        String temp = "";
        if (isNotEmpty(stirng)) {
            stirng = "\r" + stirng;
            temp = stirng;
        }
        return temp;
    }

    public static String generateGuid() {
        // Random UUID in its 36-character hyphenated form.
        return UUID.randomUUID().toString();
    }


    //将搜索词高亮
    public static SpannableString matcherSearchText(int color, SpannableString spannableString, List<String> keywords) {
        // Pattern.quote makes each keyword match as literal text, so "1+1" does not act as a
        // regex. Every match gets its own span, and the same SpannableString is changed in place
        // and returned.
        for (String keyword : keywords) {
            String regEx = keyword + "";
            Pattern pattern = Pattern.compile(Pattern.quote(regEx));
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;

    }


    /**
     * 元变成分
     */
    public static int changeY2F(double yuan) {
        //先×（100）再+（0.005）
        return Double.valueOf(Double.valueOf(new DecimalFormat("#.00").format(yuan)) * 100 + 0.005)
                .intValue();
    }

    /**
     * java 将分换成元
     */
    public static String changeF2Y(int fen) {
        // Zero returns at once; otherwise the result has scale 2 with HALF_UP, so 1234 gives
        // "12.34", 5 gives "0.05" and -150 gives "-1.50".
        if (fen == 0) {
            return "0.00";
        } else {
            String fen1 = fen + "";
            return divideTwo(new BigDecimal(fen1), new BigDecimal(100)).toString();
        }
    }

    /**
     * A minimum of four integer digits pads with zeros: "7" becomes "0007", "12345" stays "12345"
     * and "-7" becomes "-0007". Non-numeric text throws NumberFormatException from Long.valueOf.
     */
    public static String formatDishCode(String code){
        if (isEmpty(code)){
            return "0000";
        }else{
            long val = Long.valueOf(code).longValue();
            DecimalFormat decimalFormat=new DecimalFormat("###0000");//不足4位时前面补0
            return decimalFormat.format(val);
        }
    }
    /**
     * Prints changeY2F for four sample amounts to standard output.
     */
    public static void main(String[] args) {

        System.out.println(changeY2F(0.19) + "");
        System.out.println(changeY2F(0.12) + "");
        System.out.println(changeY2F(0.84) + "");
        System.out.println(changeY2F(0.99) + "");


    }

    public static String getParam(String url,String key){
        // Takes the text after the first '?'; with no '?', indexOf gives -1, so the whole string
        // is parsed as the query.
        String urlStr=url.substring(url.indexOf("?")+1,url.length());
        // The map splitter throws IllegalArgumentException when a piece lacks "=" or a key
        // repeats. Values are not URL-decoded, and a missing key returns null; for example,
        // "a?x=1&y=2" with key "y" gives "2".
        Map<String, String> qsLite = Splitter.on("&")
                .withKeyValueSeparator("=")
                .split(urlStr);
        return qsLite.get(key);

    }

    /**
     * Zero or empty input gives "¥0.00". The flag named isInteger is true when the value is below
     * 1, and it selects the ungrouped pattern, so "0.5" gives "¥0.50", "1234.5" gives "¥1,234.50"
     * and "-1234" gives "¥-1234.00". DecimalFormat rounds half-even on the exact BigDecimal, so
     * "2.345" gives "¥2.34". Non-numeric text throws NumberFormatException.
     */
    public static String formatMoney(String sMoney) {
        boolean isInteger = false;
        if (!isEmpty(sMoney)) {
            BigDecimal temp = new BigDecimal(sMoney);
            BigDecimal temp0 = new BigDecimal("0");
            int n = temp.compareTo(temp0);
            if (n == 0) {
                sMoney = "";
            } else {
                isInteger = Float.valueOf(sMoney) < 1.0f;
            }
        }
        if (isEmpty(sMoney)) {
            return "¥0.00";
        }

        return "¥" + new DecimalFormat(isInteger ? money_regx1 : money_regx).format(new BigDecimal(sMoney));
    }

    public static String formatMoneyNoPreWithRegx(String sMoney) {
        if (isEmpty(sMoney)) {
            return "0.00";
        }
        // Text that already holds a comma is treated as formatted and returned as it is.
        if (sMoney.contains(",")){
            return sMoney;
        }
        if (!isEmpty(sMoney)) {
            BigDecimal temp = new BigDecimal(sMoney);
            BigDecimal temp0 = new BigDecimal("0");
            int n = temp.compareTo(temp0);
            if (n == 0) {
                return "0.00";
            }

            BigDecimal temp1 = new BigDecimal("1");
            int a = temp.compareTo(temp1);
            // Values below 1, including every negative, use the ungrouped pattern; others are
            // grouped, so "1234567.8" gives "1,234,567.80".
            if (a == -1) {
                return new DecimalFormat(money_regx1).format(new BigDecimal(sMoney));
            } else {
                return new DecimalFormat(money_regx).format(new BigDecimal(sMoney));
            }
        }
        return "0.00";
    }

    /**
     * Negative input gives "--". new BigDecimal(float) keeps the float's exact binary value, so
     * 0.1f (0.100000001...) still prints "0.10". NaN or infinity makes the BigDecimal constructor
     * throw.
     */
    public static String formatMoneyNoPreWithRegx(float sMoney) {
        BigDecimal temp = new BigDecimal(sMoney);
        BigDecimal temp0 = new BigDecimal("0");
        int n = temp.compareTo(temp0);
        if (n == -1) {
            return "--";
        } else {
            if (n == 0) {
                return "0.00";
            }
            BigDecimal temp1 = new BigDecimal("1");
            int a = temp.compareTo(temp1);
            if (a == -1) {
                return new DecimalFormat(money_regx1).format(new BigDecimal(sMoney));
            } else {
                return new DecimalFormat(money_regx).format(new BigDecimal(sMoney));
            }
        }

    }

    /**
     * 格式化 double 到 0.00格式无 ￥字符
     */
    public static String formatMoneyNoPre(String sMoney) {
        // Two decimals without grouping or symbol: "1234.5" gives "1234.50" and "-0.5" gives
        // "-0.50". Null or empty input gives "0.00".
        if (!isEmpty(sMoney)) {

            BigDecimal temp = new BigDecimal(sMoney);
            BigDecimal temp0 = new BigDecimal("0");
            //比较的结果 temp与temp0
            int n = temp.compareTo(temp0);
            if (n == 0) {
                return "0.00";
            }
            return new DecimalFormat(money_regx1).format(new BigDecimal(sMoney));
        } else {
            return "0.00";
        }

    }

    /**
     * 格式化 double 到 0.00没有￥、没有三位小数、
     */
    public static String formatMoneyNoPre(float sMoney) {

        // Float version of the two-decimal ungrouped format; it uses the float's exact binary
        // value before rounding half-even.
        BigDecimal temp = new BigDecimal(sMoney);
        BigDecimal temp0 = new BigDecimal("0");
        //比较的结果 temp与temp0
        int n = temp.compareTo(temp0);
        if (n == 0) {
            return "0.00";
        }
        return new DecimalFormat(money_regx1).format(new BigDecimal(sMoney));

    }

    /**
     * 保留一位
     */
    public static String formatNum(float sMoney) {

        // One decimal with half-even rounding on the exact float, so 2.25f gives "2.2".
        BigDecimal temp = new BigDecimal(sMoney);
        BigDecimal temp0 = new BigDecimal("0");
        //比较的结果 temp与temp0
        int n = temp.compareTo(temp0);
        if (n == 0) {
            return "0.0";
        }
        return new DecimalFormat("#0.0").format(new BigDecimal(sMoney));

    }

    /**
     * 保留一位
     */
    public static String formatNum(String sMoney) {
        // Null or empty input gives "0.0"; otherwise "2.35" gives "2.4" under half-even, since the
        // kept digit 3 is odd.
        if (sMoney == null || sMoney.isEmpty()){
            return "0.0";
        }
        return new DecimalFormat("#0.0").format(new BigDecimal(sMoney));

    }

    public static float formatMoneyFloat(String sMoney) {
        if (isEmpty(sMoney)) {
            return 0.00f;
        } else {
            // Rounds to two decimals as text and then parses the text, so the returned float holds
            // only the nearest binary value, such as for 0.1.
            return Float.parseFloat(new DecimalFormat(money_regx1).format(new BigDecimal(sMoney)));
        }

    }

    /**
     * 字符串分转元
     */
    public static String changeF2Y(String fen) {
        // The fen text may carry decimals: "150.5" divides to 1.505 and HALF_UP gives "1.51".
        // Empty input gives "0.00".
        if (isEmpty(fen)) {
            return "0.00";
        }

        return divideTwo(new BigDecimal(fen), new BigDecimal(100)).toString();
    }

    /**
     * 拼接字符串
     */
    public static String join(List<String> list, String separator) {
        // Appends the separator after every element, then cuts at its last occurrence: ["a", "b"]
        // with "," builds "a,b," and returns "a,b". A null element appends the text "null".
        String sTrim = "";
        if (list == null || list.size() == 0) {
            return sTrim;
        }
        for (String str : list) {
            sTrim += str + separator;
        }
        int last = sTrim.lastIndexOf(separator);
        if (last > 0) {
            sTrim = sTrim.substring(0, last);
        }
        return sTrim;
    }

    /**
     * 格式化0.000
     */
    public static String formatMoneyThree(String sMoney) {
        // Three decimals with half-even rounding, so "1.2" gives "1.200". Empty input gives
        // "0.000".
        if (!isEmpty(sMoney)) {
            BigDecimal temp = new BigDecimal(sMoney);
            BigDecimal temp0 = new BigDecimal("0");
            int n = temp.compareTo(temp0);
            if (n == 0) {
                return "0.000";
            }
            return new DecimalFormat("#0.000").format(new BigDecimal(sMoney));
        } else {
            return "0.000";
        }

    }

    /**
     * 除以3位小数
     */
    public static BigDecimal divide(BigDecimal dividend, BigDecimal divisor) {
        // Scale 3 with HALF_UP: 2/3 gives 0.667. A zero divisor throws ArithmeticException.
        return dividend.divide(divisor, 3, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 除以2位小数
     */
    public static BigDecimal divideTwo(BigDecimal dividend, BigDecimal divisor) {
        // Scale 2 with HALF_UP: 1/3 gives 0.33. Both changeF2Y overloads use this.
        return dividend.divide(divisor, 2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 除以1，保留3位小数
     */
    public static BigDecimal divideOne(BigDecimal dividend) {
        // Rescales to three decimals, so 1.2345 gives 1.235 and 1.2 gives 1.200.
        return dividend.divide(new BigDecimal("1"), 3, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 除以3位小数
     */
    public static String formatThree(BigDecimal dividend) {
        // Null gives "0.000"; otherwise it goes through divide, so 2.5 gives "2.500".
        if (dividend == null) {
            return "0.000";
        } else {
            return divide(dividend, new BigDecimal("1")).toString();
        }
    }

    /**
     * 除以2位小数
     */
    public static String formatTwo(BigDecimal dividend) {
        // Null gives "0.00"; otherwise HALF_UP to two decimals, so 2.345 gives "2.35".
        if (dividend == null) {
            return "0.00";
        } else {
            return dividend.divide(new BigDecimal("1"), 2, BigDecimal.ROUND_HALF_UP).toString();
        }

    }


    public static int formatInt(BigDecimal dividend) {
        if (dividend == null) {
            return 0;
        } else {
            // intValue drops the fraction toward zero (2.9 gives 2 and -2.9 gives -2) and keeps
            // only the low 32 bits of larger values.
            return dividend.intValue();
        }
    }


    /**
     * 格式化0.000
     */
    public static String formatMoneyThree(float sMoney) {
        BigDecimal temp = new BigDecimal(sMoney);
        BigDecimal temp0 = new BigDecimal("0");
        int n = temp.compareTo(temp0);
        if (n == 0) {
            return "0.000";
        }
        return new DecimalFormat("#0.000").format(new BigDecimal(sMoney));
    }


    public static float formatFloatThree(String sMoney) {
        if (isEmpty(sMoney)) {
            return 0.000f;
        } else {
            // Three-decimal text parsed back to a float, so the result is only the nearest binary
            // value.
            return Float.parseFloat(new DecimalFormat("#0.000").format(new BigDecimal(sMoney)));
        }

    }

    //获取着色字符串
    public static SpannableString getSpanableStr(String text, int color) {
        SpannableString sp = new SpannableString(text);
        // The colour argument is a resource id resolved through the application's resources, not
        // an ARGB value. The span covers the whole text.
        sp.setSpan(new ForegroundColorSpan(BaseApplication.getAppContext().getResources().getColor(color)), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    public static boolean isScanOpen() {
        // Both stored bank info and the scan pay flag equal to "1" are required.
        return SPUtil.getBankInfo() != null && SPUtil.getPayEnable("KEY_PAY_ENABLE_SCAN").equals("1");
    }

    public static boolean isOnlineOpen() {
        // Same rule as isScanOpen, using the online pay flag.
        return SPUtil.getBankInfo() != null && SPUtil.getPayEnable("KEY_PAY_ENABLE_ONLINE").equals("1");
    }

    public static String getNote(Context context, String code) {
        int res = 0;
        // Switching on a null code throws NullPointerException. Unknown codes leave res at 0, and
        // those or a null context give "-".
        switch (code) {
            case "CONSUME":
                res = R.string.mark_consume;
                break;
            case "REFUND":
                res = R.string.mark_refund;
                break;
            case "RECHARGE_MANAGER":
                res = R.string.mark_recharge_manager;
                break;
            case "RECHARGE_GIVE":
                res = R.string.mark_recharge_give;
                break;
            case "RECHARGE_WAITER":
                res = R.string.mark_recharge_waiter;
                break;
            case "SCORE_RECHARGE":
                res = R.string.mark_score_recharge;
                break;
            case "SCORE_OPEN":
                res = R.string.mark_score_open;
                break;
            case "SCORE_CONSUME":
                res = R.string.mark_score_consume;
                break;
        }
        String str = "-";
        if (res != 0 && context != null) {
            str = context.getString(res);
        }
        return str;
    }


    //是否有支持的门店
    public static boolean isOtherDep() {
        // True only when the stored list exists and holds at least one entry.
        List<SupportDep> supportDeps = SPUtil.getSupportDep();
        return supportDeps != null && !supportDeps.isEmpty();
    }

    public static boolean isStaffEdit(StaffInfoResponse staffInfoResponse) {
        // A null response counts as editable; otherwise editing is allowed unless default_employee
        // is "1".
        return staffInfoResponse == null || !StringUtils.getStringText(staffInfoResponse.getDefault_employee()).equals("1");
    }

    public static boolean isEnableCredit() {
        DepConfigResponse depConfigResponse = SPUtil.getDepConfig();
        // Needs a stored dept config whose on_account is "1"; a null on_account counts as off
        // through getStringText.
        return depConfigResponse != null && StringUtils.getStringText(depConfigResponse.getOn_account()).equals("1");
    }

    /**
     * Gives "+" only for positive amounts; zero, negative or empty input gives "", since a
     * negative already carries its own sign.
     */
    public static String preStr(String price) {
        String temp = "";
        if (isEmpty(price)) {
            return temp;
        }
        BigDecimal temp1 = new BigDecimal(price);
        BigDecimal temp0 = new BigDecimal("0");
        int n = temp1.compareTo(temp0);
        if (n == 1) {
            temp = "+";
        }
        return temp;
    }

    /**
     * Shows the sign inverted: "12.5" gives "-12.50" and "-1234" gives "+1,234.00" through
     * Math.abs. Zero gives "0.00", and empty input gives "".
     */
    public static String cashStr(String cash) {
        String temp = "";
        if (isEmpty(cash)) {
            return temp;
        }
        BigDecimal temp1 = new BigDecimal(cash);
        BigDecimal temp0 = new BigDecimal("0");
        int n = temp1.compareTo(temp0);
        if (n == 1) {
            return "-" + formatMoneyNoPreWithRegx(cash);
        } else if (n == -1) {
            return "+" + formatMoneyNoPreWithRegx(Math.abs(Double.valueOf(cash)) + "");
        } else {
            return "0.00";
        }
    }

    //获取促销文字
    public static int getPromotionRes(String type) {
        // Two steps: the text code becomes an int, then the int picks a resource. "2" gives
        // text_sale_tejia, any unlisted code falls through to text_sale_maizeng, and a null type
        // throws in the string switch.
        int res = -1;
        switch (type) {
            case "0":
                res = 0;
                break;
            case "1":
                res = 1;
                break;
            case "2":
                res = 2;
                break;
            case "3":
                res = 3;
                break;
        }
        int resText = R.string.text_sale_maizeng;
        switch (res) {

            case 0:
                resText = R.string.promotion_full_reduce;
                break;
            case 1:
                resText = R.string.text_sale;
                break;
            case 2:
                resText = R.string.text_sale_tejia;
                break;
            case 3:
                resText = R.string.promotion_nth_offer;
                break;
            default:
                resText = R.string.text_sale_maizeng;
                break;
        }
        return resText;
    }

    /**
     * 1 and every unlisted value give receipt_1. From 6 upward the resource number runs one ahead:
     * 6 gives receipt_7, 7 gives receipt_8 and 8 gives receipt_9.
     */
    public static int getReceiptRes(int print) {
        int res = R.string.receipt_1;
        switch (print) {
            case 2:
                res = R.string.receipt_2;
                break;
            case 3:
                res = R.string.receipt_3;
                break;
            case 4:
                res = R.string.receipt_4;
                break;
            case 5:
                res = R.string.receipt_5;
                break;
            case 6:
                res = R.string.receipt_7;
                break;
            case 7:
                res = R.string.receipt_8;
                break;
            case 8:
                res = R.string.receipt_9;
                break;
        }
        return res;

    }

    /**
     * Scores 5 to 2 pick a label; any other score, such as 1, 0 or values above 5, keeps the
     * default label.
     */
    public static String getScoreText(int score){
        String text = "不佳";
        switch (score) {
            case 5:
                text = "超棒";
                break;

            case 4:
                text = "满意";
                break;
            case 3:
                text = "不错";
                break;
            case 2:
                text = "一般";
                break;
        }
        return text;
    }

}
