package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:sld (in a custom markup set) element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SlideMarkup extends VerbatimElement
{
    public SlideMarkup()
    {
    }

    public SlideMarkup(XmlReader reader)
    {
        super(reader);
    }

    /** Sets the sldId attribute: the id of the slide (an unsigned 32-bit value). */
    public final void setSlideId(long value)
    {
        setAttribute("sldId", Long.toString(value & 0xFFFFFFFFL));
    }

    /** Sets the cId attribute: the creation id of the slide (an unsigned 32-bit value). */
    public final void setCreationId(long value)
    {
        setAttribute("cId", Long.toString(value & 0xFFFFFFFFL));
    }
}
