package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/** An extension list under the name some elements use for it: an {@link ExtLst}. */
public class ExtLstElement extends ExtLst
{
    public ExtLstElement()
    {
    }

    public ExtLstElement(XmlReader reader)
    {
        super(reader);
    }
}
