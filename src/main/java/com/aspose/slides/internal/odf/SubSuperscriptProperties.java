package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a subscript-superscript (m:sSubSupPr). Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class SubSuperscriptProperties extends VerbatimElement
{
    public SubSuperscriptProperties()
    {
    }

    public SubSuperscriptProperties(XmlReader reader)
    {
        super(reader);
    }
}
