package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of an equation array (m:eqArrPr). Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class EqArrayProperties extends VerbatimElement
{
    public EqArrayProperties()
    {
    }

    public EqArrayProperties(XmlReader reader)
    {
        super(reader);
    }
}
