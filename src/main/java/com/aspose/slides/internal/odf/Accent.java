package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:acc element, an accent mark over its base: its optional properties (m:accPr), then the
 * base (m:e).
 * (See {@link MathStructureElement}.)
 */
public class Accent extends MathStructureElement
{
    public Accent()
    {
        super("accPr", "e");
        initialize();
    }

    public Accent(XmlReader reader)
    {
        super("accPr", "e");
        load(reader);
    }

    @Override
    protected ElementBase readProperties(XmlReader reader)
    {
        return new AccPrElement(reader);
    }

    /** m:accPr, null when absent. */
    public final AccPrElement getProperties()
    {
        return (AccPrElement) getPropertiesElement();
    }

    public final void setProperties(AccPrElement value)
    {
        setPropertiesElement(value);
    }

    /** m:e, the base. */
    public final MathArgData getBase()
    {
        return getArgument(0);
    }
}
