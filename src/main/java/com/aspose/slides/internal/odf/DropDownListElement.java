package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The drop-down list of a content control (w:dropDownList). Only read and written back, it is kept
 * as read (see {@link VerbatimElement}).
 */
public class DropDownListElement extends VerbatimElement
{
    public DropDownListElement()
    {
    }

    public DropDownListElement(XmlReader reader)
    {
        super(reader);
    }
}
