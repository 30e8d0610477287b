package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The calculation properties of a workbook (calcPr). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class DefinedNamesTableElement extends VerbatimElement
{
    public DefinedNamesTableElement()
    {
    }

    public DefinedNamesTableElement(XmlReader reader)
    {
        super(reader);
    }
}
