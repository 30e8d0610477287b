package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p14:shred transition. It is kept as read (see {@link VerbatimElement}); its pattern
 * (0 strip, 1 rectangle; strip when absent) and dir (0 in, 1 out; in when absent) attributes are
 * reached through the accessors below.
 */
public class ShredTransition extends VerbatimElement
{
    private static final EnumNames PATTERNS = new EnumNames(0, new String[] {"strip", "rectangle"});
    private static final EnumNames DIRECTIONS = new EnumNames(0, new String[] {"in", "out"});

    public ShredTransition()
    {
    }

    public ShredTransition(XmlReader reader)
    {
        super(reader);
    }

    public final int getPattern()
    {
        String value = getAttribute("pattern");
        return PATTERNS.contains(value) ? PATTERNS.indexOf(value) : 0;
    }

    public final void setPattern(int value)
    {
        setAttribute("pattern", PATTERNS.nameOf(value));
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
