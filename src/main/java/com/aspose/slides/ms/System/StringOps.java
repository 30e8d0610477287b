package com.aspose.slides.ms.System;

/**
 * The string operations of {@link StringUtil} under the short names some callers use:
 * do__40 concat, new__5 equals, do__43 isNullOrEmpty, do__34 format, do__35 join, if__13
 * substring(start, length), do__21 repeat, do__37 text of single-byte chars, if__18 startsWith,
 * do__33 replace, do__32/do__39/if__10 concat, if__9 trim, new__4 trimEnd, char__3 contains,
 * try__6 split.
 */
public final class StringOps extends StringUtil {
    /** The empty string, the value a new text element starts with. */
    public static final String do__4 = "";

    private StringOps() {
    }

    public static String do__40(Object... values) {
        return concat(values);
    }

    public static boolean new__5(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean do__43(String s) {
        return isNullOrEmpty(s);
    }

    public static String do__34(String format, Object... args) {
        return format(format, args);
    }

    public static String do__35(String separator, Object... values) {
        return join(separator, values);
    }

    public static String if__13(String s, int start, int length) {
        return substring(s, start, length);
    }

    public static String do__21(char c, int count) {
        return repeat(c, count);
    }

    public static String do__37(byte[] bytes) {
        return fromBytes(bytes);
    }

    public static boolean if__18(String s, String prefix) {
        return startsWith(s, prefix);
    }

    public static String do__33(String s, String oldValue, String newValue) {
        return replace(s, oldValue, newValue);
    }

    public static String do__32(Object a, Object b) {
        return concat(a, b);
    }

    public static String do__39(Object a, Object b) {
        return concat(a, b);
    }

    public static String if__10(Object a, Object b) {
        return concat(a, b);
    }

    public static String if__9(String s) {
        return trim(s);
    }

    public static String new__4(String s, char... chars) {
        return trimEnd(s, chars);
    }

    public static boolean char__3(String s, String value) {
        return contains(s, value);
    }

    public static String[] try__6(String s, char... separators) {
        return split(s, separators);
    }
}
