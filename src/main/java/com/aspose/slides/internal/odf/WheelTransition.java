package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:wheel transition. It is kept as read (see {@link VerbatimElement}); its spokes attribute
 * (4 when absent) is reached through the accessors below.
 */
public class WheelTransition extends VerbatimElement
{
    public WheelTransition()
    {
    }

    public WheelTransition(XmlReader reader)
    {
        super(reader);
    }

    public final int getSpokes()
    {
        String value = getAttribute("spokes");
        return value == null ? 4 : XmlConvert.toInt32(value);
    }

    public final void setSpokes(int value)
    {
        setAttribute("spokes", XmlConvert.toString(value));
    }
}
