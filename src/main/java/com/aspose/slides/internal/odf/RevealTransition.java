package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p14:reveal element. It is kept as read (see {@link VerbatimElement}); its dir attribute is
 * reached as the number TransitionLeftRightDirectionType gives it (l 0, r 1, l when absent), its
 * thruBlk attribute as a flag (false when absent).
 */
public class RevealTransition extends VerbatimElement
{
    private static final EnumNames DIRECTIONS = new EnumNames(0, new String[] {"l", "r"});

    public RevealTransition()
    {
    }

    public RevealTransition(XmlReader reader)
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

    public final boolean isThroughBlack()
    {
        String value = getAttribute("thruBlk");
        return value != null && XmlConvert.toBoolean(value);
    }

    public final void setThroughBlack(boolean value)
    {
        setAttribute("thruBlk", value ? "1" : "0");
    }
}
