package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:sSup element, a base with a superscript: its optional properties (m:sSupPr), then
 * the base (m:e) and the superscript (m:sup).
 * (See {@link MathStructureElement}.)
 */
public class Superscript extends MathStructureElement
{
    public Superscript()
    {
        super("sSupPr", "e", "sup");
        initialize();
    }

    public Superscript(XmlReader reader)
    {
        super("sSupPr", "e", "sup");
        load(reader);
    }

    @Override
    protected ElementBase readProperties(XmlReader reader)
    {
        return new SuperscriptProperties(reader);
    }

    /** m:sSupPr, null when absent. */
    public final SuperscriptProperties getProperties()
    {
        return (SuperscriptProperties) getPropertiesElement();
    }

    public final void setProperties(SuperscriptProperties value)
    {
        setPropertiesElement(value);
    }

    /** m:e, the base. */
    public final MathArgData getBase()
    {
        return getArgument(0);
    }

    /** m:sup, the superscript. */
    public final MathArgData getSuperscript()
    {
        return getArgument(1);
    }
}
