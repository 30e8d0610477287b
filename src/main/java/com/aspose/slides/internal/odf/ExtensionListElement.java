package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/** An extension list of a worksheet (as the sheet settings keep it): an {@link ExtLst}. */
public class ExtensionListElement extends ExtLst
{
    public ExtensionListElement()
    {
    }

    public ExtensionListElement(XmlReader reader)
    {
        super(reader);
    }
}
