package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The pc:sldMkLst element: the monikers of the document (pc:docMk, see {@link DocMarkup}) and of
 * the slide (pc:sldMk, see {@link SlideMarkup}) a comment is anchored on. Both exist before
 * anything is read, and a child read replaces its default; other children are skipped. They are
 * written in that order under the pc prefix, which is declared when not in scope.
 */
public class SlideMonikerList extends ElementBase
{
    private static final String POWERPOINT_COMMAND_NAMESPACE = "http://schemas.microsoft.com/office/powerpoint/2013/main/command";

    private DocMarkup docMarkup;
    private SlideMarkup slideMarkup;

    public SlideMonikerList()
    {
        initialize();
    }

    public SlideMonikerList(XmlReader reader)
    {
        load(reader);
    }

    public abstract static class Adder extends DelegateBase
    {
        public abstract SlideMonikerList create();
        public abstract String getDelegateId();

        /** As create (the name callers use). */
        public final SlideMonikerList add()
        {
            return create();
        }
    }

    public abstract static class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void createChildren()
    {
        docMarkup = new DocMarkup();
        slideMarkup = new SlideMarkup();
    }

    @Override
    protected void initDelegates()
    {
    }

    /** Reads a child other than docMk and sldMk, which the reader stands on; false when it is not one (it is then skipped). */
    protected boolean readOtherChild(String localName, XmlReader reader)
    {
        return false;
    }

    /** Declares the namespaces the children are written under, when not in scope. */
    protected void declareNamespaces(XmlWriter writer)
    {
        if (writer.lookupPrefix(POWERPOINT_COMMAND_NAMESPACE) == null)
            writer.writeAttributeString("xmlns", "pc", null, POWERPOINT_COMMAND_NAMESPACE);
    }

    /** Writes the children other than docMk and sldMk, after those two; none by default. */
    protected void writeOtherChildren(XmlWriter writer)
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean moved = false;
        while ((moved && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            moved = false;
            if (reader.getNodeType() != 1)
                continue;
            String name = reader.getLocalName();
            if ("docMk".equals(name))
                docMarkup = new DocMarkup(reader);
            else if ("sldMk".equals(name))
                slideMarkup = new SlideMarkup(reader);
            else if (!readOtherChild(name, reader))
            {
                reader.skip();
                moved = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        declareNamespaces(writer);
        docMarkup.writeContent("pc", writer, "docMk");
        slideMarkup.writeContent("pc", writer, "sldMk");
        writeOtherChildren(writer);
        writer.writeEndElement();
    }

    /** The moniker of the slide (pc:sldMk). */
    public final SlideMarkup getSlideMoniker()
    {
        return slideMarkup;
    }
}
