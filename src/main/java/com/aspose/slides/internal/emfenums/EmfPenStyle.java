package com.aspose.slides.internal.emfenums;

/**
 * EMF pen style values: the low four bits are the line style, then end cap, join and type bits.
 */
public final class EmfPenStyle
{
    public static final int PS_SOLID = 0x0000;
    public static final int PS_DASH = 0x0001;
    public static final int PS_DOT = 0x0002;
    public static final int PS_DASHDOT = 0x0003;
    public static final int PS_DASHDOTDOT = 0x0004;
    public static final int PS_NULL = 0x0005;
    public static final int PS_INSIDEFRAME = 0x0006;
    public static final int PS_USERSTYLE = 0x0007;
    public static final int PS_ALTERNATE = 0x0008;
    public static final int PS_ENDCAP_SQUARE = 0x0100;
    public static final int PS_ENDCAP_FLAT = 0x0200;
    public static final int PS_JOIN_BEVEL = 0x1000;
    public static final int PS_JOIN_MITER = 0x2000;
    public static final int PS_GEOMETRIC = 0x00010000;

    private EmfPenStyle()
    {
    }
}
