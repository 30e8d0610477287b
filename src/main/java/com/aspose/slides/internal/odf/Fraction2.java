package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:f element, a fraction: its optional properties (m:fPr), then the numerator (m:num) and the
 * denominator (m:den). (See {@link MathStructureElement}.)
 */
public class Fraction2 extends MathStructureElement
{
    public Fraction2()
    {
        super("fPr", "num", "den");
        initialize();
    }

    public Fraction2(XmlReader reader)
    {
        super("fPr", "num", "den");
        load(reader);
    }

    @Override
    protected ElementBase readProperties(XmlReader reader)
    {
        return new FractionProperties(reader);
    }

    /** m:fPr, null when absent. */
    public final FractionProperties getProperties()
    {
        return (FractionProperties) getPropertiesElement();
    }

    public final void setProperties(FractionProperties value)
    {
        setPropertiesElement(value);
    }

    /** m:num, the numerator. */
    public final MathArgData getNumerator()
    {
        return getArgument(0);
    }

    /** m:den, the denominator. */
    public final MathArgData getDenominator()
    {
        return getArgument(1);
    }
}
