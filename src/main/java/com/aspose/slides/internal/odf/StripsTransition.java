package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A transition with a corner direction (p:strips and the like). It is kept as read (see
 * {@link VerbatimElement}); its dir attribute is reached as a number from 0 in the order lu,
 * ru, ld, rd (left-up, right-up, left-down, right-down), lu when absent.
 */
public class StripsTransition extends VerbatimElement
{
    private static final EnumNames DIRECTIONS = new EnumNames(0, new String[] {"lu", "ru", "ld", "rd"});

    public StripsTransition()
    {
    }

    public StripsTransition(XmlReader reader)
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
