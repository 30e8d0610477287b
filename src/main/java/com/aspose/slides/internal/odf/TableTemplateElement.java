package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A table template (table:table-template): its name (table:name, or text:style-name in files
 * before ODF 1.3) and the styles of the parts of a table, each a {@link TableTemplateStyle}:
 * first and last row and column, body, even and odd rows and columns, and background. The parts
 * are written in that order; other children are skipped.
 */
public class TableTemplateElement extends ElementBase
{
    /** Positions 0 to 9 are the parts, 10 and 11 the attributes. */
    private static final FormatNameTable names = new FormatNameTable("first-row", "last-row", "first-column",
            "last-column", "body", "even-rows", "odd-rows", "even-columns", "odd-columns", "background", "table:name",
            "text:style-name");

    private String name;
    private String styleName;
    private TableTemplateStyle[] parts;

    public TableTemplateElement()
    {
        initialize();
    }

    public TableTemplateElement(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            int index = names.indexOf(reader.getName());
            if (index < 10)
                index = names.indexOf(getQualifiedName(reader));
            if (index == 10)
                name = reader.getValue();
            else if (index == 11)
                styleName = reader.getValue();
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        parts = new TableTemplateStyle[10];
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            skipped = false;
            if (reader.getNodeType() != 1)
                continue;
            int index = names.indexOf(reader.getLocalName());
            if (index >= 0 && index < 10)
            {
                // A repeated part replaces the earlier one.
                parts[index] = new TableTemplateStyle(reader);
            }
            else
            {
                reader.skip();
                skipped = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (name != null)
            writer.writeAttributeString("table:name", name);
        if (styleName != null)
            writer.writeAttributeString("text:style-name", styleName);
        for (int i = 0; i < parts.length; i++)
        {
            if (parts[i] != null)
                parts[i].writeContent("table", writer, names.nameOf(i));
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

    /** The table:name attribute; null when the file names the template by text:style-name only. */
    public final String getName()
    {
        return name;
    }

    public final String getStyleName()
    {
        return styleName;
    }

    public final TableTemplateStyle getFirstRow()
    {
        return parts[0];
    }

    public final TableTemplateStyle getLastRow()
    {
        return parts[1];
    }

    public final TableTemplateStyle getFirstColumn()
    {
        return parts[2];
    }

    public final TableTemplateStyle getLastColumn()
    {
        return parts[3];
    }

    public final TableTemplateStyle getBody()
    {
        return parts[4];
    }

    public final TableTemplateStyle getEvenRows()
    {
        return parts[5];
    }

    public final TableTemplateStyle getOddRows()
    {
        return parts[6];
    }

    public final TableTemplateStyle getEvenColumns()
    {
        return parts[7];
    }

    public final TableTemplateStyle getOddColumns()
    {
        return parts[8];
    }

    public final TableTemplateStyle getBackground()
    {
        return parts[9];
    }
}
