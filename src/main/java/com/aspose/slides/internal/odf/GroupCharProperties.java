package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a group character (m:groupChrPr): the character, its position and vertical
 * justification, and control run properties. Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class GroupCharProperties extends VerbatimElement
{
    public GroupCharProperties()
    {
    }

    public GroupCharProperties(XmlReader reader)
    {
        super(reader);
    }
}
