package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The style:table-properties element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TableProperties2 extends VerbatimElement
{
    public TableProperties2()
    {
    }

    public TableProperties2(XmlReader reader)
    {
        super(reader);
    }
}
