package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The c:tickLblPos element. It is kept as read (see {@link VerbatimElement}); its val attribute
 * (high, low, nextTo, none) is reached through getValue and setValue, numbered from 0 in that
 * (schema) order, as the axis numbers its tick label positions.
 */
public class TickLblPosElement extends VerbatimElement
{
    private static final com.aspose.slides.internal.xml.StringEnumMap NAMES
            = new com.aspose.slides.internal.xml.StringEnumMap(0, new String[] { "high", "low", "nextTo", "none" });

    /** The position: 0 high, 1 low, 2 nextTo, 3 none; an element without val is "nextTo" (2). */
    public final int getValue()
    {
        String value = getAttribute("val");
        return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 2;
    }

    public final void setValue(int value)
    {
        setAttribute("val", NAMES.nameOf(value));
    }

    public TickLblPosElement()
    {
    }

    public TickLblPosElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class Factory extends DelegateBase
    {
        public abstract TickLblPosElement create();
        public abstract String getDelegateId();
    }

    public abstract static class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
