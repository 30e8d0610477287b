package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The c:style element of a chart space (bare, or the mc:Fallback of its c14:style choice): its style
 * number, the val attribute. It is kept as read (see {@link VerbatimElement}).
 */
public class StyleFallback extends VerbatimElement
{
    public StyleFallback()
    {
    }

    public StyleFallback(XmlReader reader)
    {
        super(reader);
    }

    /** The chart style number (the val attribute, 1 to 48); 0 when there is none. */
    public final int getValue()
    {
        String value = getAttribute("val");
        return value == null ? 0 : XmlConvert.toInt32(value);
    }

    /** Sets the chart style number (the val attribute). */
    public final void setValue(int value)
    {
        setAttribute("val", XmlConvert.toString(value));
    }

    public abstract static class Delegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class Factory extends DelegateBase
    {
        public abstract StyleFallback create();
        public abstract String getDelegateId();
    }
}
