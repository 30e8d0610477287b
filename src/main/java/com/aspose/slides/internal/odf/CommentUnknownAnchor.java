package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The anchor of a comment whose target is not known. Only read and written back, it is kept as read
 * (see {@link VerbatimElement}).
 */
public class CommentUnknownAnchor extends VerbatimElement
{
    public CommentUnknownAnchor()
    {
    }

    public CommentUnknownAnchor(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class Adder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
