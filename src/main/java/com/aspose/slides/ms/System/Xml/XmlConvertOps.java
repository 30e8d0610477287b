package com.aspose.slides.ms.System.Xml;

/**
 * The {@link XmlConvert} conversions under the short names some callers use: char__2 boolean,
 * void__2 and class__2 Int32, break__2 UInt32 (its bits in an int), else__2 char, and
 * do__28..do__31, if__14 and if__15 the text of a value.
 */
public final class XmlConvertOps extends XmlConvert {
    private XmlConvertOps() {
    }

    public static boolean char__2(String s) {
        return toBoolean(s);
    }

    public static int void__2(String s) {
        return toInt32(s);
    }

    public static int class__2(String s) {
        return toInt32(s);
    }

    public static int break__2(String s) {
        return (int) toUInt32(s);
    }

    public static char else__2(String s) {
        return toChar(s);
    }

    public static String do__28(char value) {
        return String.valueOf(value);
    }

    public static String do__29(double value) {
        return XmlConvert.toString(value);
    }

    public static String do__30(float value) {
        return XmlConvert.toString(value);
    }

    public static String do__30(long value) {
        return Long.toString(value);
    }

    public static String do__31(long value) {
        return Long.toString(value);
    }

    public static String do__31(double value) {
        return XmlConvert.toString(value);
    }

    public static String if__14(long value) {
        return Long.toString(value);
    }

    public static String if__15(long value) {
        return Long.toString(value);
    }
}
