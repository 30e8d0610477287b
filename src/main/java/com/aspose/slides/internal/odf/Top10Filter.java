package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The ssml:top10 element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class Top10Filter extends VerbatimElement
{
    public Top10Filter()
    {
    }

    public Top10Filter(XmlReader reader)
    {
        super(reader);
    }
}
