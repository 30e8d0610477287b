package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A color animation (anim:animateColor). Only read and written back, it is kept as read (see {@link
 * VerbatimElement}).
 */
public class AnimateColorElement extends VerbatimElement
{
    public AnimateColorElement()
    {
    }

    public AnimateColorElement(XmlReader reader)
    {
        super(reader);
    }
}
