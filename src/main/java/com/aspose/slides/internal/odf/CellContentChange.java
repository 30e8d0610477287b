package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A tracked cell content change (table:cell-content-change). Only read and written back, it is kept
 * as read (see {@link VerbatimElement}).
 */
public class CellContentChange extends VerbatimElement
{
    public CellContentChange()
    {
    }

    public CellContentChange(XmlReader reader)
    {
        super(reader);
    }
}
