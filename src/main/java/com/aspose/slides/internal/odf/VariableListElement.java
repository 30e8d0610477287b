package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The dgm:varLst element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class VariableListElement extends VerbatimElement
{
    public VariableListElement()
    {
    }

    public VariableListElement(XmlReader reader)
    {
        super(reader);
    }
}
