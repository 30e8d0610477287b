package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The inkml:traceView element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TraceView extends VerbatimElement
{
    public TraceView()
    {
    }

    public TraceView(XmlReader reader)
    {
        super(reader);
    }
}
