package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:borderBox element, a border drawn around its content: its optional properties
 * (m:borderBoxPr), then the content (m:e).
 * (See {@link MathStructureElement}.)
 */
public class BorderBox extends MathStructureElement
{
    public BorderBox()
    {
        super("borderBoxPr", "e");
        initialize();
    }

    public BorderBox(XmlReader reader)
    {
        super("borderBoxPr", "e");
        load(reader);
    }

    @Override
    protected ElementBase readProperties(XmlReader reader)
    {
        return new BorderBoxProperties(reader);
    }

    /** m:borderBoxPr, null when absent. */
    public final BorderBoxProperties getProperties()
    {
        return (BorderBoxProperties) getPropertiesElement();
    }

    public final void setProperties(BorderBoxProperties value)
    {
        setPropertiesElement(value);
    }

    /** m:e, the content. */
    public final MathArgData getBase()
    {
        return getArgument(0);
    }
}
