package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:timing element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TimingElement extends VerbatimElement
{
    public TimingElement()
    {
    }

    public TimingElement(XmlReader reader)
    {
        super(reader);
    }
}
