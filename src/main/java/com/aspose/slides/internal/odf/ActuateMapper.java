package com.aspose.slides.internal.odf;

/**
 * The xlink:actuate codes under the name some elements use (PlayHyperlink): the numbering is
 * XlinkActuateCodec's (from 1 in the order onLoad, onRequest, other, none; 0 for an absent or
 * unknown value).
 */
public class ActuateMapper extends XlinkActuateCodec {
    public static int fromName(String value) {
        return parse(value);
    }

    public static String toName(int value) {
        return format(value);
    }
}
