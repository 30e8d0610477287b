package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The style of a chart marker (c:symbol): its val attribute, kept as the position of the style in
 * the list {@link SymbolAttributes} numbers from 1, counted from 0 here (0 circle, 4 none, 11
 * auto; -1 for a value not in the list). Child elements are skipped.
 */
public class MarkerSymbolElement extends ElementBase
{
    private int value;

    public MarkerSymbolElement()
    {
        initialize();
    }

    public MarkerSymbolElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        value = 0;
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            if ("val".equals(reader.getName()) || "val".equals(getQualifiedName(reader)))
                value = SymbolAttributes.parse(reader.getValue()) - 1;
        }
        reader.moveToElement();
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
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            moved = false;
            if (reader.getNodeType() != 1)
                continue;
            reader.skip();
            moved = true;
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("val", SymbolAttributes.format(value + 1));
        writer.writeEndElement();
    }

    /** The marker style (see the class comment). */
    public final int getValue()
    {
        return value;
    }

    public final void setValue(int value)
    {
        this.value = value;
    }
}
