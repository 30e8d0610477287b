/*
 * Holds one trendline type as an int code, read from and written to the val attribute of an
 * element and converted through TrendlineTypeConverter in both directions. Child content is
 * ignored: readContent takes only the attribute and skips every child element. writeContent always
 * emits the val attribute, even when it still holds the LINEAR default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Strings;

public class TrendlineType extends ElementBase
{
    /**
     * The linear code, obtained by parsing the same text the converter reads from val; reset uses
     * it as the default.
     */
    public static final int LINEAR = TrendlineTypeConverter.parse("linear");
    private static final FormatNameTable valName = new FormatNameTable("val");
    private int type;

    public TrendlineType()
    {
        initialize();
    }

    public TrendlineType(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            String ns;
            String localName;

            ns = reader.getPrefix();

            // Namespace declarations carry the xmlns prefix and are passed over so they are never
            // matched as val.
            if ("xmlns".equals(ns))
            {
                continue;
            }

            localName = getQualifiedName(reader);

            switch (valName.indexOf(localName))
            {

                case 0:
                {
                    // A repeated val keeps the last value; any attribute other than val is
                    // ignored.
                    type = TrendlineTypeConverter.parse(reader.getValue());
                    break;
                }

            }
        }
        // Moves the reader from the attributes back to the element node, which the empty-element
        // check and the child loop in readContent need.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        type = LINEAR;
    }

    public final void setType(int value)
    {
        type = value;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String parentName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;
        // offset is 1 right after a child was skipped; the reader then already stands on the next node
        int offset = 0;
        while (((offset != 0 && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !Strings.areEqual(reader.getLocalName(), parentName)))
        {
            offset = 0;
            if (reader.getNodeType() != 1)
                continue;
            // The table holds only val and the switch has no case for it, so every child element,
            // even one named val, is skipped.
            switch (valName.indexOf(reader.getLocalName()))
            {
                default:
                {
                    reader.skip();
                    offset = 1;
                    break;
                }

            }
        }

    }

    @Override
    public void writeContent(String prefix, XmlWriter stream, String name)
    {
        stream.writeStartElement(prefix, name, null);

        stream.writeAttributeString("val",
            TrendlineTypeConverter.format(type));

        stream.writeEndElement();
    }

    public final int getType()
    {
        return type;
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }
}
