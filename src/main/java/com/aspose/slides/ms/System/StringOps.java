package com.aspose.slides.ms.System;

/**
 * The string operations of {@link StringUtil} that callers use:
 * concatText concat, textEquals equals, isNullOrEmptyText isNullOrEmpty, formatText format, joinText join, substringText
 * substring(start, length), repeatChar repeat, bytesToText text of single-byte chars, startsWithText startsWith,
 * replaceText replace, concatText/concatTwo/concatBoth concat, trimText trim, trimEndText trimEnd, containsText contains,
 * splitText split.
 */
public final class StringOps extends StringUtil {
    /** The empty string, the value a new text element starts with. */
    public static final String EMPTY_TEXT = "";

    private StringOps() {
    }

    public static String concatText(Object... values) {
        return concat(values);
    }

    public static boolean textEquals(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean isNullOrEmptyText(String s) {
        return isNullOrEmpty(s);
    }

    public static String formatText(String format, Object... args) {
        return format(format, args);
    }

    public static String joinText(String separator, Object... values) {
        return join(separator, values);
    }

    public static String substringText(String s, int start, int length) {
        return substring(s, start, length);
    }

    public static String repeatChar(char c, int count) {
        return repeat(c, count);
    }

    public static String bytesToText(byte[] bytes) {
        return fromBytes(bytes);
    }

    public static boolean startsWithText(String s, String prefix) {
        return startsWith(s, prefix);
    }

    public static String replaceText(String s, String oldValue, String newValue) {
        return replace(s, oldValue, newValue);
    }

    public static String concatText(Object a, Object b) {
        return concat(a, b);
    }

    public static String concatTwo(Object a, Object b) {
        return concat(a, b);
    }

    public static String concatBoth(Object a, Object b) {
        return concat(a, b);
    }

    public static String trimText(String s) {
        return trim(s);
    }

    public static String trimEndText(String s, char... chars) {
        return trimEnd(s, chars);
    }

    public static boolean containsText(String s, String value) {
        return contains(s, value);
    }

    public static String[] splitText(String s, char... separators) {
        return split(s, separators);
    }
}
