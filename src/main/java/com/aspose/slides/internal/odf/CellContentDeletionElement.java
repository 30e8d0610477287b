package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A deleted cell content in tracked table changes (table:cell-content-deletion). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class CellContentDeletionElement extends VerbatimElement
{
    public CellContentDeletionElement()
    {
    }

    public CellContentDeletionElement(XmlReader reader)
    {
        super(reader);
    }
}
