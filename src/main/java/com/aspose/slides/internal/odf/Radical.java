package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:rad element, a radical: its optional properties (m:radPr), then the degree (m:deg) and
 * the base under the radical sign (m:e).
 * (See {@link MathStructureElement}.)
 */
public class Radical extends MathStructureElement
{
    public Radical()
    {
        super("radPr", "deg", "e");
        initialize();
    }

    public Radical(XmlReader reader)
    {
        super("radPr", "deg", "e");
        load(reader);
    }

    @Override
    protected ElementBase readProperties(XmlReader reader)
    {
        return new RadicalProperties(reader);
    }

    /** m:radPr, null when absent. */
    public final RadicalProperties getProperties()
    {
        return (RadicalProperties) getPropertiesElement();
    }

    public final void setProperties(RadicalProperties value)
    {
        setPropertiesElement(value);
    }

    /** m:deg, the degree. */
    public final MathArgData getDegreeElement()
    {
        return getArgument(0);
    }

    /** m:e, the base. */
    public final MathArgData getBaseElement()
    {
        return getArgument(1);
    }
}
