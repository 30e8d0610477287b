package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a function (m:funcPr): its control run properties. Only read and written back,
 * it is kept as read (see {@link VerbatimElement}).
 */
public class FunctionProperties extends VerbatimElement
{
    public FunctionProperties()
    {
    }

    public FunctionProperties(XmlReader reader)
    {
        super(reader);
    }
}
