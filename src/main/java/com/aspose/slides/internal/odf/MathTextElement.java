package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:t element of a math run: its text, gathered from the text and white space nodes in
 * document order, and whether xml:space asks for the white space to be preserved. Child elements
 * are skipped.
 */
public class MathTextElement extends ElementBase
{
    private String text;
    /** True when xml:space is "preserve". */
    private boolean preserveSpace;

    public MathTextElement()
    {
        initialize();
    }

    public MathTextElement(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xml:space".equals(reader.getName()) || "xml:space".equals(getQualifiedName(reader)))
                preserveSpace = "preserve".equals(reader.getValue());
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        text = "";
        preserveSpace = false;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean moved = false;
        while ((moved && !reader.isEOF()) || reader.read())
        {
            moved = false;
            int nodeType = reader.getNodeType();
            if (nodeType == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            if (nodeType == 1)
            {
                reader.skip();
                moved = true;
            }
            else if (nodeType == 3 || nodeType == 4 || nodeType == 13 || nodeType == 14)
            {
                text = StringUtil.concat(text, reader.getValue());
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (preserveSpace)
            writer.writeAttributeString("xml:space", "preserve");
        writer.writeString(text);
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    public final String getText()
    {
        return text;
    }

    /**
     * Sets the text; white space is then kept as written when the text starts or ends with it, as
     * a reader would otherwise drop it.
     */
    public final void setText(String value)
    {
        text = value == null ? "" : value;
        preserveSpace = text.length() > 0
                && (Character.isWhitespace(text.charAt(0)) || Character.isWhitespace(text.charAt(text.length() - 1)));
    }

    public final boolean getPreserveSpace()
    {
        return preserveSpace;
    }
}
