package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The inkml:annotation element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class Annotation extends VerbatimElement
{
    public Annotation()
    {
    }

    public Annotation(XmlReader reader)
    {
        super(reader);
    }
}
