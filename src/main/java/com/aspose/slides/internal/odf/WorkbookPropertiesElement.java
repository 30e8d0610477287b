package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The smart tag types of a workbook (smartTagTypes). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class WorkbookPropertiesElement extends VerbatimElement
{
    public WorkbookPropertiesElement()
    {
    }

    public WorkbookPropertiesElement(XmlReader reader)
    {
        super(reader);
    }
}
