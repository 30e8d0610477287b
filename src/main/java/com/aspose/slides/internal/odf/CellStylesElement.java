package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The named cell styles of a workbook style sheet (cellStyles). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class CellStylesElement extends VerbatimElement
{
    public CellStylesElement()
    {
    }

    public CellStylesElement(XmlReader reader)
    {
        super(reader);
    }
}
