package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A motion animation (anim:animateMotion). Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class AnimateMotionElement extends VerbatimElement
{
    public AnimateMotionElement()
    {
    }

    public AnimateMotionElement(XmlReader reader)
    {
        super(reader);
    }
}
