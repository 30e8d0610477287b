package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:warp, p:zoom element. It is kept as read (see {@link VerbatimElement}); its dir attribute
 * is reached as the number TransitionInOutDirectionType gives it: in 0, out 1, out when absent.
 */
public class ZoomTransition extends VerbatimElement
{
    private static final EnumNames DIRECTIONS = new EnumNames(0, new String[] {"in", "out"});

    public ZoomTransition()
    {
    }

    public ZoomTransition(XmlReader reader)
    {
        super(reader);
    }

    public final int getDirection()
    {
        String value = getAttribute("dir");
        return DIRECTIONS.contains(value) ? DIRECTIONS.indexOf(value) : DIRECTIONS.indexOf("out");
    }

    public final void setDirection(int value)
    {
        setAttribute("dir", DIRECTIONS.nameOf(value));
    }
}
