package com.aspose.slides.ms.System.Xml;

/**
 * The {@link XmlConvert} conversions that callers use: readBoolean boolean,
 * readInt32 and readInteger Int32, readUInt32Bits UInt32 (its bits in an int), readChar char, and
 * charText..numberText, int64Text and longText the text of a value.
 */
public final class XmlConvertOps extends XmlConvert {
    private XmlConvertOps() {
    }

    public static boolean readBoolean(String s) {
        return toBoolean(s);
    }

    public static int readInt32(String s) {
        return toInt32(s);
    }

    public static int readInteger(String s) {
        return toInt32(s);
    }

    public static int readUInt32Bits(String s) {
        return (int) toUInt32(s);
    }

    public static char readChar(String s) {
        return toChar(s);
    }

    public static String charText(char value) {
        return String.valueOf(value);
    }

    public static String doubleText(double value) {
        return XmlConvert.toString(value);
    }

    public static String valueText(float value) {
        return XmlConvert.toString(value);
    }

    public static String valueText(long value) {
        return Long.toString(value);
    }

    public static String numberText(long value) {
        return Long.toString(value);
    }

    public static String numberText(double value) {
        return XmlConvert.toString(value);
    }

    public static String int64Text(long value) {
        return Long.toString(value);
    }

    public static String longText(long value) {
        return Long.toString(value);
    }
}
