package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:box element, a box that groups its content: its optional properties (m:boxPr), then the
 * content (m:e).
 * (See {@link MathStructureElement}.)
 */
public class Box extends MathStructureElement
{
    public Box()
    {
        super("boxPr", "e");
        initialize();
    }

    public Box(XmlReader reader)
    {
        super("boxPr", "e");
        load(reader);
    }

    @Override
    protected ElementBase readProperties(XmlReader reader)
    {
        return new BoxProperties(reader);
    }

    /** m:boxPr, null when absent. */
    public final BoxProperties getProperties()
    {
        return (BoxProperties) getPropertiesElement();
    }

    public final void setProperties(BoxProperties value)
    {
        setPropertiesElement(value);
    }

    /** m:e, the content. */
    public final MathArgData getBase()
    {
        return getArgument(0);
    }
}
