package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The dgm:ruleLst element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class RuleList extends VerbatimElement
{
    public RuleList()
    {
    }

    public RuleList(XmlReader reader)
    {
        super(reader);
    }
}
