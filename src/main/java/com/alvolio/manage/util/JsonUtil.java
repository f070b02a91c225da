package com.alvolio.manage.util;

/**
 * Makes logged JSON readable: turns \\uXXXX escapes back into characters and indents the text.
 */
public class JsonUtil {

    private JsonUtil() {
    }

    /**
     * Indents by braces and brackets, one level per four spaces. Commas inside strings are kept on
     * the same line.
     */
    public static String formatJson(String jsonStr) {
        if (jsonStr == null || jsonStr.length() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int indent = 0;
        boolean inString = false;
        char last = 0;
        for (int i = 0; i < jsonStr.length(); i++) {
            char current = jsonStr.charAt(i);
            if (current == '"' && last != '\\') {
                inString = !inString;
            }
            if (inString) {
                sb.append(current);
                last = (current == '\\' && last == '\\') ? 0 : current;
                continue;
            }
            switch (current) {
                case '{':
                case '[':
                    sb.append(current).append('\n');
                    indent++;
                    addIndent(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    indent--;
                    addIndent(sb, indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current).append('\n');
                    addIndent(sb, indent);
                    break;
                default:
                    sb.append(current);
            }
            last = current;
        }
        return sb.toString();
    }

    private static void addIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append("    ");
        }
    }

    /**
     * "\u4e2d" becomes the character it names. Other text, and escapes with bad hex digits, are
     * kept as they are.
     */
    public static String decodeUnicode(String theString) {
        if (theString == null) {
            return null;
        }
        int len = theString.length();
        StringBuilder out = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            char c = theString.charAt(i);
            if (c == '\\' && i + 5 < len && theString.charAt(i + 1) == 'u') {
                String hex = theString.substring(i + 2, i + 6);
                try {
                    out.append((char) Integer.parseInt(hex, 16));
                    i += 5;
                    continue;
                } catch (NumberFormatException e) {
                    // not an escape, copied as text below
                }
            }
            out.append(c);
        }
        return out.toString();
    }
}
