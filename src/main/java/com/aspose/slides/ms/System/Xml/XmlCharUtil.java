package com.aspose.slides.ms.System.Xml;

/** Character classes of XML 1.0. */
public final class XmlCharUtil {
    private XmlCharUtil() {
    }

    /**
     * Whether a Unicode scalar may not appear in an XML document: anything but tab, line feed,
     * carriage return, 0x20-0xD7FF, 0xE000-0xFFFD and 0x10000-0x10FFFF.
     */
    public static boolean isInvalidChar(int scalar) {
        return !(scalar == 0x9 || scalar == 0xA || scalar == 0xD || scalar >= 0x20 && scalar <= 0xD7FF
                || scalar >= 0xE000 && scalar <= 0xFFFD || scalar >= 0x10000 && scalar <= 0x10FFFF);
    }
}
