package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:sSubSup element, a base with a subscript and a superscript on its right: its optional
 * properties (m:sSubSupPr), then the base (m:e), the subscript (m:sub) and the superscript (m:sup).
 * (See {@link MathStructureElement}.)
 */
public class SubSuperscript extends MathStructureElement
{
    public SubSuperscript()
    {
        super("sSubSupPr", "e", "sub", "sup");
        initialize();
    }

    public SubSuperscript(XmlReader reader)
    {
        super("sSubSupPr", "e", "sub", "sup");
        load(reader);
    }

    @Override
    protected ElementBase readProperties(XmlReader reader)
    {
        return new SubSuperscriptProperties(reader);
    }

    /** m:sSubSupPr, null when absent. */
    public final SubSuperscriptProperties getProperties()
    {
        return (SubSuperscriptProperties) getPropertiesElement();
    }

    public final void setProperties(SubSuperscriptProperties value)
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

    /** m:sup, the superscript. */
    public final MathArgData getSuperscript()
    {
        return getArgument(2);
    }
}
