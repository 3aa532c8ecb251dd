package com.ibm.ioc.string;

/**
 * String helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** The text with the characters HTML gives meaning to (&amp; &lt; &gt; " ' /) as entities; null stays null. */
    public static String escapeXSSCharacters(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder escaped = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
            case '&': escaped.append("&amp;"); break;
            case '<': escaped.append("&lt;"); break;
            case '>': escaped.append("&gt;"); break;
            case '"': escaped.append("&quot;"); break;
            case '\'': escaped.append("&#x27;"); break;
            case '/': escaped.append("&#x2F;"); break;
            default: escaped.append(c);
            }
        }
        return escaped.toString();
    }
}
