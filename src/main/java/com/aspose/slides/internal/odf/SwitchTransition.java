package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p14:conveyor, p14:ferris, p14:flip, p14:gallery, p14:switch element. It is kept as read (see
 * {@link VerbatimElement}); its dir attribute is reached as the number TransitionLeftRightDirectionType
 * gives it: l 0, r 1, l when absent.
 */
public class SwitchTransition extends VerbatimElement
{
    private static final EnumNames DIRECTIONS = new EnumNames(0, new String[] {"l", "r"});

    public SwitchTransition()
    {
    }

    public SwitchTransition(XmlReader reader)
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
}
