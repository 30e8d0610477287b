package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A list of tags (p:tagLst), the root of a tags part: its tags (p:tag, each a name and a value) in
 * the order read or added. Other children are skipped. It is written under the PresentationML
 * namespace with the prefix "p", whatever prefix it is given, as the root of its part.
 */
public class TagListElement extends ElementBase
{
    private static final String P_URI = "http://schemas.openxmlformats.org/presentationml/2006/main";

    private List<NameValueElement> tags;
    private NameValueElement.NameValueFactory tagFactory;

    public TagListElement()
    {
        initialize();
    }

    public TagListElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        tags = new List<NameValueElement>();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        tagFactory = new NameValueElement.NameValueFactory()
        {
            @Override
            public NameValueElement create()
            {
                NameValueElement tag = new NameValueElement();
                tags.addItem(tag);
                return tag;
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TagListElementData.AddTagInternal()";
            }
        };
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
            if (StringUtil.areEqual(reader.getLocalName(), "tag"))
            {
                tags.addItem(new NameValueElement(reader));
            }
            else
            {
                reader.skip();
                moved = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement("p", localName, P_URI);
        for (int i = 0; i < tags.size(); i++)
            tags.get_Item(i).writeContent("p", writer, "tag");
        writer.writeEndElement();
    }

    /** The tags in order. */
    public final NameValueElement[] getTags()
    {
        return tags.toArray(new NameValueElement[0]);
    }

    /** Adds a tag after the others and returns it. */
    public final NameValueElement.NameValueFactory getTagList()
    {
        return tagFactory;
    }
}
