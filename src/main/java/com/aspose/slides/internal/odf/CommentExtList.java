package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/** The extension list of a comment, a group shape or a transition: an {@link ExtLst}. */
public class CommentExtList extends ExtLst
{
    public CommentExtList()
    {
    }

    public CommentExtList(XmlReader reader)
    {
        super(reader);
    }
}
