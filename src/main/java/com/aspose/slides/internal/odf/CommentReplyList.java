package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The replies of a comment. Only read and written back, it is kept as read (see {@link
 * VerbatimElement}).
 */
public class CommentReplyList extends VerbatimElement
{
    public CommentReplyList()
    {
    }

    public CommentReplyList(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class Adder extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract CommentReplyList create();
    }

    public static abstract class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
