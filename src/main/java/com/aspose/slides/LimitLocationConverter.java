package com.aspose.slides;

import com.aspose.slides.internal.odf.MathValueElement;

/**
 * Converts the limit location of an n-ary operator (m:limLoc) between its m:val string and the
 * code the operator keeps: 0 undOvr (limits under and over the operator) and 1 subSup (limits as
 * sub- and superscripts, as NaryOperatorLayout places them for integrals), in the order the
 * values are listed.
 */
final class LimitLocationConverter
{
    private static final String[] NAMES = { "undOvr", "subSup" };

    private LimitLocationConverter()
    {
    }

    /**
     * An absent or unknown value gives 0, undOvr.
     */
    public static int fromRecord(MathValueElement record)
    {
        if (record == null)
            return 0;
        return NAMES[1].equals(record.getValue()) ? 1 : 0;
    }

    /**
     * Any code other than 1 is written as undOvr.
     */
    public static MathValueElement toRecord(int limitLocation)
    {
        MathValueElement record = new MathValueElement();
        record.setValue(limitLocation == 1 ? NAMES[1] : NAMES[0]);
        return record;
    }
}
