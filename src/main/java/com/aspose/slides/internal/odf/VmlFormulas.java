package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The v:formulas element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class VmlFormulas extends VerbatimElement
{
    public VmlFormulas()
    {
    }

    public VmlFormulas(XmlReader reader)
    {
        super(reader);
    }
}
