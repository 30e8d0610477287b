package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The ppt:recolorinfo element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PptRecolorInfo extends VerbatimElement
{
    public PptRecolorInfo()
    {
    }

    public PptRecolorInfo(XmlReader reader)
    {
        super(reader);
    }
}
