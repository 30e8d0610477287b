package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A connection shape (p:cxnSp) under the name GroupShapeElement gives it: a ConnectorShape.
 */
public class ConnectorElement extends ConnectorShape
{
    public ConnectorElement()
    {
    }

    public ConnectorElement(XmlReader reader)
    {
        super(reader);
    }
}
