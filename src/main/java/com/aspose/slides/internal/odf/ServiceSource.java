package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The table:source-service element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ServiceSource extends VerbatimElement
{
    public ServiceSource()
    {
    }

    public ServiceSource(XmlReader reader)
    {
        super(reader);
    }
}
