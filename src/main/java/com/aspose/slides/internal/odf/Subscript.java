package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:sSub element, a base with a subscript: its optional properties (m:sSubPr), then the
 * base (m:e) and the subscript (m:sub).
 * (See {@link MathStructureElement}.)
 */
public class Subscript extends MathStructureElement
{
    public Subscript()
    {
        super("sSubPr", "e", "sub");
        initialize();
    }

    public Subscript(XmlReader reader)
    {
        super("sSubPr", "e", "sub");
        load(reader);
    }

    @Override
    protected ElementBase readProperties(XmlReader reader)
    {
        return new SubscriptProperties(reader);
    }

    /** m:sSubPr, null when absent. */
    public final SubscriptProperties getProperties()
    {
        return (SubscriptProperties) getPropertiesElement();
    }

    public final void setProperties(SubscriptProperties value)
    {
        setPropertiesElement(value);
    }

    /** m:e, the base. */
    public final MathArgData getBase()
    {
        return getArgument(0);
    }

    /** m:sub, the subscript. */
    public final MathArgData getSubscript()
    {
        return getArgument(1);
    }
}
