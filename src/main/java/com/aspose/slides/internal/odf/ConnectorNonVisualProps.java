package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The non-visual connector properties of a connection shape (p:cNvCxnSpPr): its locks and the
 * shapes it connects. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ConnectorNonVisualProps extends VerbatimElement
{
    public ConnectorNonVisualProps()
    {
    }

    public ConnectorNonVisualProps(XmlReader reader)
    {
        super(reader);
    }
}
