package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The data of one ink trace: its id (xml:id, as the InkML elements beside it name theirs), its
 * origin (originX, originY, numbers in invariant-culture text) and its format. It is kept as read
 * (see {@link VerbatimElement}); the values are its attributes, null when absent.
 */
public class TraceElement extends VerbatimElement
{
    public TraceElement()
    {
    }

    public TraceElement(XmlReader reader)
    {
        super(reader);
    }

    public final String getId()
    {
        return getAttribute("xml:id");
    }

    public final void setId(String value)
    {
        setAttribute("xml:id", value);
    }

    public final String getOriginX()
    {
        return getAttribute("originX");
    }

    public final void setOriginX(String value)
    {
        setAttribute("originX", value);
    }

    public final String getOriginY()
    {
        return getAttribute("originY");
    }

    public final void setOriginY(String value)
    {
        setAttribute("originY", value);
    }

    public final String getFormat()
    {
        return getAttribute("format");
    }

    public final void setFormat(String value)
    {
        setAttribute("format", value);
    }
}
