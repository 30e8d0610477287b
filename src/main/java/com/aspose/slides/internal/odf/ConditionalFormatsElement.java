package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A conditional formatting of a worksheet (conditionalFormatting). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ConditionalFormatsElement extends VerbatimElement
{
    public ConditionalFormatsElement()
    {
    }

    public ConditionalFormatsElement(XmlReader reader)
    {
        super(reader);
    }
}
