package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The c:majorTickMark and c:minorTickMark element. It is kept as read (see {@link VerbatimElement});
 * its val attribute (cross, in, none, out) is reached through getValue and setValue, numbered from 0
 * in that (schema) order, as the axis numbers its tick marks.
 */
public class TickMarkElement extends VerbatimElement
{
    private static final com.aspose.slides.internal.xml.StringEnumMap NAMES
            = new com.aspose.slides.internal.xml.StringEnumMap(0, new String[] { "cross", "in", "none", "out" });

    /** The tick mark: 0 cross, 1 in, 2 none, 3 out; an element without val is "cross" (0). */
    public final int getValue()
    {
        String value = getAttribute("val");
        return value != null && NAMES.contains(value) ? NAMES.indexOf(value) : 0;
    }

    public final void setValue(int value)
    {
        setAttribute("val", NAMES.nameOf(value));
    }

    public TickMarkElement()
    {
    }

    public TickMarkElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class TickMarkFactory extends DelegateBase
    {
        public abstract TickMarkElement create();
        public abstract String getDelegateId();
    }

    public abstract static class TickMarkSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
