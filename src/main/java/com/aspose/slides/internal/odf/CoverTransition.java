package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A transition with one of eight directions (p:cover and p:pull). It is kept as read (see
 * {@link VerbatimElement}); its dir attribute is reached as the number TransitionEightDirectionType
 * gives it: ld 0, lu 1, rd 2, ru 3, l 4, u 5, d 6, r 7 (left-down ... right), l when absent.
 */
public class CoverTransition extends VerbatimElement
{
    private static final EnumNames DIRECTIONS = new EnumNames(0, new String[] {"ld", "lu", "rd", "ru", "l", "u", "d", "r"});

    public CoverTransition()
    {
    }

    public CoverTransition(XmlReader reader)
    {
        super(reader);
    }

    public final int getDirection()
    {
        String value = getAttribute("dir");
        return DIRECTIONS.contains(value) ? DIRECTIONS.indexOf(value) : DIRECTIONS.indexOf("l");
    }

    public final void setDirection(int value)
    {
        setAttribute("dir", DIRECTIONS.nameOf(value));
    }
}
