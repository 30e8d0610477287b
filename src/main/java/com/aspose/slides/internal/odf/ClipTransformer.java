package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The bounds child of a down-revision storage element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ClipTransformer extends VerbatimElement
{
    public ClipTransformer()
    {
    }

    public ClipTransformer(XmlReader reader)
    {
        super(reader);
    }
}
