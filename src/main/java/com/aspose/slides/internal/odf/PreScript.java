package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:sPre element, a base with a subscript and a superscript on its left: its optional
 * properties (m:sPrePr), then the subscript (m:sub), the superscript (m:sup) and the base (m:e).
 * (See {@link MathStructureElement}.)
 */
public class PreScript extends MathStructureElement
{
    public PreScript()
    {
        super("sPrePr", "sub", "sup", "e");
        initialize();
    }

    public PreScript(XmlReader reader)
    {
        super("sPrePr", "sub", "sup", "e");
        load(reader);
    }

    @Override
    protected ElementBase readProperties(XmlReader reader)
    {
        return new PreScriptProperties(reader);
    }

    /** m:sPrePr, null when absent. */
    public final PreScriptProperties getProperties()
    {
        return (PreScriptProperties) getPropertiesElement();
    }

    public final void setProperties(PreScriptProperties value)
    {
        setPropertiesElement(value);
    }

    /** m:sub, the subscript. */
    public final MathArgData getSubscript()
    {
        return getArgument(0);
    }

    /** m:sup, the superscript. */
    public final MathArgData getSuperscript()
    {
        return getArgument(1);
    }

    /** m:e, the base. */
    public final MathArgData getBase()
    {
        return getArgument(2);
    }
}
