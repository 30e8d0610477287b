package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The table:database-source-query element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class QuerySource extends VerbatimElement
{
    public QuerySource()
    {
    }

    public QuerySource(XmlReader reader)
    {
        super(reader);
    }
}
