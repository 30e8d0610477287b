package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:pattFill, a:patternFill element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PatternFill extends VerbatimElement
{
    public PatternFill()
    {
    }

    public PatternFill(XmlReader reader)
    {
        super(reader);
    }
}
