package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text of a chart series or title in chart data (cx:tx): one child, the text taken from cells
 * (cx:txData, see {@link TextData}) or rich text (cx:rich, kept as read, see
 * {@link VerbatimElement}), kept with its name. A later child replaces an earlier one; other
 * children are skipped.
 */
public class TextSource extends ElementBase
{
    private NamedValue content;

    public TextSource()
    {
        initialize();
    }

    public TextSource(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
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
            if (StringUtil.areEqual(reader.getLocalName(), "txData"))
            {
                content = new NamedValue("txData", new TextData(reader));
            }
            else if (StringUtil.areEqual(reader.getLocalName(), "rich"))
            {
                content = new NamedValue("rich", new VerbatimElement(reader));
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
        writer.writeStartElement(prefix, localName, null);
        if (content != null)
            content.getValueAsParsableElement().writeContent(prefix, writer, content.getName());
        writer.writeEndElement();
    }

    /** The text with its element name (txData or rich); null when the element has none. */
    public final NamedValue getContent()
    {
        return content;
    }

    /** Sets the text with its element name (txData or rich); null leaves the element empty. */
    public final void setContent(NamedValue value)
    {
        content = value;
    }
}
