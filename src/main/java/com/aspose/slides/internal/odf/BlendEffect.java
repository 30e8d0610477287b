package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A blend effect (a:blend). Only read and written back, it is kept as read (see {@link
 * VerbatimElement}).
 */
public class BlendEffect extends VerbatimElement
{
    public BlendEffect()
    {
    }

    public BlendEffect(XmlReader reader)
    {
        super(reader);
    }
}
