package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A reference to a deletion in tracked table changes (table:change-deletion). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ChangeDeletionElement extends VerbatimElement
{
    public ChangeDeletionElement()
    {
    }

    public ChangeDeletionElement(XmlReader reader)
    {
        super(reader);
    }
}
