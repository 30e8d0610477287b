package com.aspose.slides;

import com.aspose.slides.internal.odf.LimitLower;

/**
 * Converts a limit below its base (m:limLow) to and from a math limit. The properties element is
 * kept as read, so only the base and the limit are converted.
 */
class LowerLimitConverter
{
    public static MathLimit readLowerLimit(LimitLower source, MathReadContext context)
    {
        return new MathLimit(MathElementConverter.readElement(source.getBase(), context),
                MathElementConverter.readElement(source.getLimit(), context), false);
    }

    public static LimitLower writeLimit(MathLimit limit, PptxSerializationContext context)
    {
        LimitLower target = new LimitLower();
        MathElementConverter.writeElement(target.getBase(), limit.getBase(), context);
        MathElementConverter.writeElement(target.getLimit(), limit.getLimit(), context);
        return target;
    }
}
