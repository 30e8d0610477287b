package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:relOff element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class RelativeOffsetEffect extends VerbatimElement
{
    public RelativeOffsetEffect()
    {
    }

    public RelativeOffsetEffect(XmlReader reader)
    {
        super(reader);
    }
}
