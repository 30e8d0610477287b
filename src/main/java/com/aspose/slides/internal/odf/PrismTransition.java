package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p14:prism element. It is kept as read (see {@link VerbatimElement}); its dir attribute is
 * reached as a number as {@link DirectionType} gives it (l when absent, as Direction takes it), its
 * isContent and isInverted attributes as flags, false when absent.
 */
public class PrismTransition extends VerbatimElement
{
    public PrismTransition()
    {
    }

    public PrismTransition(XmlReader reader)
    {
        super(reader);
    }

    public final int getDirection()
    {
        String value = getAttribute("dir");
        return DirectionType.fromXml(value == null ? "l" : value);
    }

    public final void setDirection(int value)
    {
        setAttribute("dir", DirectionType.toXml(value));
    }

    public final boolean isContent()
    {
        String value = getAttribute("isContent");
        return value != null && XmlConvert.toBoolean(value);
    }

    public final void setContent(boolean value)
    {
        setAttribute("isContent", XmlConvert.toString(value));
    }

    public final boolean isInverted()
    {
        String value = getAttribute("isInverted");
        return value != null && XmlConvert.toBoolean(value);
    }

    public final void setInverted(boolean value)
    {
        setAttribute("isInverted", XmlConvert.toString(value));
    }
}
