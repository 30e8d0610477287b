package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The cx:percent element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PercentValueElement extends VerbatimElement
{
    public PercentValueElement()
    {
    }

    public PercentValueElement(XmlReader reader)
    {
        super(reader);
    }
}
