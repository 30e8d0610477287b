package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The wvml:borderbottom, wvml:borderleft, wvml:borderright, wvml:bordertop element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class VmlBorder extends VerbatimElement
{
    public VmlBorder()
    {
    }

    public VmlBorder(XmlReader reader)
    {
        super(reader);
    }
}
