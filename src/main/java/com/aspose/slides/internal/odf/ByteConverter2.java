/*
 * Maps the preset text warp names to numbers and back through one shared table numbered from 1:
 * textNoShape is 1, textPlain 2, and so on to textCascadeDown at 41. parse turns a name into its
 * number as a byte, and format turns a number back into its name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.StringEnumMap;

/** The values of the preset text warp (prst) attribute, numbered from 1 in schema order. */
public class ByteConverter2
{
    /**
     * The order of this list is the numbering: inserting or moving a name shifts every later
     * number, so bytes already parsed would then stand for other names.
     */
    private static final StringEnumMap NAMES = new StringEnumMap
    (
        1,
        new String[]
        {
            "textNoShape",
            "textPlain",
            "textStop",
            "textTriangle",
            "textTriangleInverted",
            "textChevron",
            "textChevronInverted",
            "textRingInside",
            "textRingOutside",
            "textArchUp",
            "textArchDown",
            "textCircle",
            "textButton",
            "textArchUpPour",
            "textArchDownPour",
            "textCirclePour",
            "textButtonPour",
            "textCurveUp",
            "textCurveDown",
            "textCanUp",
            "textCanDown",
            "textWave1",
            "textWave2",
            "textDoubleWave1",
            "textWave4",
            "textInflate",
            "textDeflate",
            "textInflateBottom",
            "textDeflateBottom",
            "textInflateTop",
            "textDeflateTop",
            "textDeflateInflate",
            "textDeflateInflateDeflate",
            "textFadeRight",
            "textFadeLeft",
            "textFadeUp",
            "textFadeDown",
            "textSlantUp",
            "textSlantDown",
            "textCascadeUp",
            "textCascadeDown"
        }
    );

    /** A value outside the list yields 0. */
    public static byte parse(String value)
    {
        // All 41 numbers fit in a byte, so the cast keeps them unchanged; a name not in the list,
        // such as "textWave3", gives 0.
        return (byte) (NAMES.contains(value) ? NAMES.indexOf(value) : 0);
    }

    public static String format(byte value)
    {
        // The byte is looked up by its number, so 41 gives "textCascadeDown" and 1 gives
        // "textNoShape".
        return NAMES.nameOf(value);
    }
}
