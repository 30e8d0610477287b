package com.aspose.slides;

import com.aspose.slides.internal.odf.LimitUpper;

/**
 * Converts a limit above its base (m:limUpp) to and from a math limit. The properties element is
 * kept as read, so only the base and the limit are converted.
 */
class UpperLimitConverter
{
    public static MathLimit readUpperLimit(LimitUpper source, MathReadContext context)
    {
        return new MathLimit(MathElementConverter.readElement(source.getBase(), context),
                MathElementConverter.readElement(source.getLimit(), context), true);
    }

    public static LimitUpper writeLimit(MathLimit limit, PptxSerializationContext context)
    {
        LimitUpper target = new LimitUpper();
        MathElementConverter.writeElement(target.getBase(), limit.getBase(), context);
        MathElementConverter.writeElement(target.getLimit(), limit.getLimit(), context);
        return target;
    }
}
