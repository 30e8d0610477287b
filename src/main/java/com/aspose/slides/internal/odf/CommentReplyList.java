package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The replies of a modern comment (replyLst): its reply children, kept in document order and
 * written back under the list's prefix. Other children are skipped.
 */
public class CommentReplyList extends ElementBase
{
    private static final FormatNameTable childNames = new FormatNameTable("reply");

    private List<CommentReplyElement> replies;
    private CommentReplyElement.ElementFactory replyAdder;

    public CommentReplyList()
    {
        initialize();
    }

    public CommentReplyList(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;

        // Node type 15 is EndElement and 1 is Element. A skipped child leaves the reader on the
        // next node already, so it is not read again.
        boolean advanced = false;
        while ((advanced && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringExtensions.isEqual(reader.getLocalName(), elementName))
                break;
            advanced = false;
            if (reader.getNodeType() != 1)
                continue;

            if (childNames.indexOf(reader.getLocalName()) == 0)
                replies.addItem(new CommentReplyElement(reader));
            else
            {
                reader.skip();
                advanced = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        for (CommentReplyElement reply : replies)
            reply.writeContent(prefix, writer, "reply");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
        replies = new List<CommentReplyElement>();
    }

    @Override
    protected void initDelegates()
    {
        replyAdder = new CommentReplyElement.ElementFactory()
        {
            @Override
            public CommentReplyElement create()
            {
                CommentReplyElement reply = new CommentReplyElement();
                replies.addItem(reply);
                return reply;
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p188_CT_CommentReplyListElementData.AddReplyInternal()";
            }
        };
    }

    public final CommentReplyElement[] getComments()
    {
        return replies.toArray(new CommentReplyElement[0]);
    }

    /** Adds a reply at the end of the list and returns it. */
    public final CommentReplyElement.ElementFactory getReplyAdder()
    {
        return replyAdder;
    }

    public static abstract class Adder extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract CommentReplyList create();

        /** As create (the name callers use). */
        public final CommentReplyList add()
        {
            return create();
        }
    }

    public static abstract class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
