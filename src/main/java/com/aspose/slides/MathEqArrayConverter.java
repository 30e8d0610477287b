package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.EqArray;
import com.aspose.slides.internal.odf.MathArgData;

/**
 * Converts an equation array (m:eqArr) to and from a math array: one argument for each row. The
 * properties element (m:eqArrPr) is kept only as it was read, so justification, distribution and
 * row spacing keep the math array's defaults.
 */
class MathEqArrayConverter
{
    public static MathArray readEqArray(EqArray source, MathReadContext context)
    {
        List<IMathElement> rows = new List<IMathElement>();
        for (MathArgData row : source.getElementArray())
            rows.addItem(MathElementConverter.readElement(row, context));
        return new MathArray(rows);
    }

    public static EqArray fromMathArray(MathArray array, PptxSerializationContext context)
    {
        EqArray target = new EqArray();
        for (int i = 0; i < array.getArguments().getCount(); i++)
            target.getElementList().addItem(MathElementConverter.fromMathElement(array.getArguments().get_Item(i), context));
        return target;
    }
}
