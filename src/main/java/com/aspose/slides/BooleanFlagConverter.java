package com.aspose.slides;

import com.aspose.slides.internal.odf.MathOnOffElement;
import com.aspose.slides.internal.odf.MathValueElement;

/**
 * Converts the on/off flags of math properties (m:grow, m:degHide, m:alnScr, m:subHide and the
 * like) between their elements and booleans. An absent element leaves the flag off; an element
 * without m:val is on, as the schema reads it; otherwise "on", "1" and "true" are on and "off",
 * "0" and "false" are off. Flags are written with m:val "on" or "off".
 */
final class BooleanFlagConverter
{
    private static final String ON = "on";
    private static final String OFF = "off";

    // The numbers of MathOnOffElement's values.
    private static final int ON_VALUE = 1;
    private static final int OFF_VALUE = 2;

    private BooleanFlagConverter()
    {
    }

    /**
     * The flag of an on/off element; a null element is off, one without m:val (value 0) is on.
     */
    static boolean readFlag(MathOnOffElement element)
    {
        return element != null && element.getValue() != OFF_VALUE;
    }

    /**
     * An on/off element holding the flag.
     */
    static MathOnOffElement writeFlag(boolean value)
    {
        MathOnOffElement element = new MathOnOffElement();
        element.setValue(value ? ON_VALUE : OFF_VALUE);
        return element;
    }

    /** The same as writeFlag, under the name the delimiter writer uses. */
    static MathOnOffElement toBooleanFlag(boolean value)
    {
        return writeFlag(value);
    }

    /** The same as writeFlag, under the name the sub- and superscript writer uses. */
    static MathOnOffElement toFlag(boolean value)
    {
        return writeFlag(value);
    }

    /**
     * The flag of an element whose m:val is kept as text; a null element is off, one without
     * m:val is on, and a value outside the on/off names counts as off.
     */
    static boolean fromRecord(MathValueElement element)
    {
        if (element == null)
            return false;
        String value = element.getValue();
        if (value == null || value.length() == 0)
            return true;
        value = value.trim();
        return ON.equals(value) || "1".equals(value) || "true".equals(value);
    }

    /**
     * An element holding the flag as m:val "on" or "off".
     */
    static MathValueElement toRecord(boolean value)
    {
        MathValueElement element = new MathValueElement();
        element.setValue(value ? ON : OFF);
        return element;
    }

    /** The same as fromRecord, under the name the matrix reader uses. */
    static boolean fromElement(MathValueElement element)
    {
        return fromRecord(element);
    }

    /** The same as toRecord, under the name the matrix writer uses. */
    static MathValueElement toElement(boolean value)
    {
        return toRecord(value);
    }
}
