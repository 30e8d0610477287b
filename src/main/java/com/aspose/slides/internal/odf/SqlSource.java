package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The table:database-source-sql element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SqlSource extends VerbatimElement
{
    public SqlSource()
    {
    }

    public SqlSource(XmlReader reader)
    {
        super(reader);
    }
}
