package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text:table-formula element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TableFormulaElement extends VerbatimElement
{
    public TableFormulaElement()
    {
    }

    public TableFormulaElement(XmlReader reader)
    {
        super(reader);
    }
}
