package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A tracked deletion (table:deletion). Only read and written back, it is kept as read (see {@link
 * VerbatimElement}).
 */
public class DeletionChange extends VerbatimElement
{
    public DeletionChange()
    {
    }

    public DeletionChange(XmlReader reader)
    {
        super(reader);
    }
}
