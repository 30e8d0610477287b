package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p14:ripple element. It is kept as read (see {@link VerbatimElement}); its dir attribute is
 * reached as a number from 0 in the order center, lu, ru, ld, rd (the centre, then the corners in
 * the order StripsTransition numbers them), center when absent.
 */
public class RippleTransition extends VerbatimElement
{
    private static final EnumNames DIRECTIONS = new EnumNames(0, new String[] {"center", "lu", "ru", "ld", "rd"});

    public RippleTransition()
    {
    }

    public RippleTransition(XmlReader reader)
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
