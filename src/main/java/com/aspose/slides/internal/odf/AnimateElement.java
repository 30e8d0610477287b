package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An attribute animation (anim:animate). Only read and written back, it is kept as read (see {@link
 * VerbatimElement}).
 */
public class AnimateElement extends VerbatimElement
{
    public AnimateElement()
    {
    }

    public AnimateElement(XmlReader reader)
    {
        super(reader);
    }
}
