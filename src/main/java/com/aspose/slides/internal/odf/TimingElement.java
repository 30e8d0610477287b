package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:timing element of a slide, as the transition code makes it: the timing that
 * {@link SlideTiming} reads and writes.
 */
public class TimingElement extends SlideTiming
{
    public TimingElement()
    {
    }

    public TimingElement(XmlReader reader)
    {
        super(reader);
    }
}
