package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:txEl element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TextTargetElement extends VerbatimElement
{
    public TextTargetElement()
    {
    }

    public TextTargetElement(XmlReader reader)
    {
        super(reader);
    }
}
