package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A command executed by an animation (anim:command). Only read and written back, it is kept as read
 * (see {@link VerbatimElement}).
 */
public class CommandElement extends VerbatimElement
{
    public CommandElement()
    {
    }

    public CommandElement(XmlReader reader)
    {
        super(reader);
    }
}
