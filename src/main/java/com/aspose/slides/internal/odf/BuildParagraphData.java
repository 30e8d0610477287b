/*
 * Holds a paragraph build entry, a type byte and an unsigned 32-bit level, and moves it between
 * XML and these fields. readContent takes both values from attributes in parseAttributes and then
 * skips every child element. writeContent emits a single empty element, with type always present
 * and lvl only when it is nonzero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class BuildParagraphData extends ElementBase
{
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames =
        new com.aspose.slides.internal.util.FormatNameTable("type", "lvl");

    private byte type;
    private long level;

    public BuildParagraphData()
    {
        initialize();
    }

    public BuildParagraphData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        this.load(reader);
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        for (; reader.moveToNextAttribute(); )
        {
            // Namespace declarations carry the xmlns prefix and are not data, so they are passed
            // over.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean flag = false;

            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    this.type = ParagraphTypeConverter.parseType(reader.getValue());

                    flag = true;

                    break;
                case 1:
                    // The mask keeps only the low 32 bits as a non-negative long, so the stored
                    // level always lies in 0..4294967295.
                    this.level = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;

                    flag = true;

                    break;
            }

            // fall back to the qualified name when the plain name is unknown
            if (!flag)
            {
                switch (attributeNames.indexOf(this.getQualifiedName(reader)))
                {
                    case 0:
                        this.type = ParagraphTypeConverter.parseType(reader.getValue());

                        break;
                    case 1:
                        this.level = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;

                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element, so the isEmptyElement check
        // in readContent looks at the element itself.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        this.type = 0;

        this.level = 0;
    }

    public final void setType(byte value)
    {
        this.type = value;
    }

    public final void setLevel(long value)
    {
        this.level = value;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Captured before parseAttributes moves the reader onto attributes, because the loop below
        // stops at the end node with this name.
        java.lang.String name = reader.getLocalName();
        this.parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so it is only read again when nothing was skipped
        for (int skipped = 0; ((skipped != 0 && !reader.isEof()) || reader.read()) &&
            (reader.getNodeType() != 15 || !StringExtensions.equals(
                reader.getLocalName(), name)); )
        {
            skipped = 0;

            if (reader.getNodeType() != 1)
                continue;

            // No child name has a case here, so each child element is skipped whole and only the
            // attributes carry data.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    skipped = 1;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String nsName, com.aspose.slides.internal.xml.XmlWriter writer, String elementName)
    {
        writer.writeStartElement(nsName, elementName, null);
        writer.writeAttributeString("type", ParagraphTypeConverter.formatType(this.type));

        // lvl is left out when the low 32 bits are zero, which is the reset value.
        // setLevel(4294967296L) writes no lvl, while a level of 3 writes lvl="3".
        if ((this.level & 0xFFFFFFFFL) != 0)
        {
            writer.writeAttributeString("lvl", XmlConvert.formatUInt32(this.level));
        }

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

    public final byte getType()
    {
        return this.type;
    }

    public final long getLevel()
    {
        return this.level;
    }
}
