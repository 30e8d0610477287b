package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p14:prism element. It is kept as read (see {@link VerbatimElement}); its dir attribute is
 * reached as a number from 0 in the order l, u, d, r (as TransitionSideDirectionType numbers the
 * sides), l when absent; its isContent and isInverted attributes as flags, false when absent.
 */
public class PrismTransition extends VerbatimElement
{
    private static final EnumNames DIRECTIONS = new EnumNames(0, new String[] {"l", "u", "d", "r"});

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
        return DIRECTIONS.contains(value) ? DIRECTIONS.indexOf(value) : 0;
    }

    public final void setDirection(int value)
    {
        setAttribute("dir", DIRECTIONS.nameOf(value));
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
