package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A sound played by an animation (anim:audio). Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class AudioElement extends VerbatimElement
{
    public AudioElement()
    {
    }

    public AudioElement(XmlReader reader)
    {
        super(reader);
    }
}
