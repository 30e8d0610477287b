package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The smart tag properties of a workbook (smartTagPr). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class WorkbookViewsElement extends VerbatimElement
{
    public WorkbookViewsElement()
    {
    }

    public WorkbookViewsElement(XmlReader reader)
    {
        super(reader);
    }
}
