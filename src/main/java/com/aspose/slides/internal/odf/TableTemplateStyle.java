/*
 * Holds the two style names of one table template part. readAttribute receives the position of an
 * attribute's name in attributeNames and keeps the value, and writeAttributes writes back only the
 * names that are set. The element name and prefix come from the caller, as TableTemplateElement
 * passes table and the part name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A part of a table template (table:first-row, table:body, table:odd-columns and the like): the cell style
 * (table:style-name) and the paragraph style (text:style-name) it gives that part of a table.
 */
public class TableTemplateStyle extends PlainAttributeElement
{
    /**
     * The positions in this table are the case numbers in readAttribute: 0 is the cell style and 1
     * is the paragraph style.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("table:style-name", "text:style-name");
    private String cellStyleName;
    private String styleName;

    public TableTemplateStyle()
    {
        initialize();
    }

    public TableTemplateStyle(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected FormatNameTable getAttributeNames()
    {
        return attributeNames;
    }

    @Override
    protected boolean readAttribute(int index, XmlReader reader)
    {
        switch (index)
        {
            case 0:
                cellStyleName = reader.getValue();
                return true;
            case 1:
                styleName = reader.getValue();
                return true;
            default:
                // Returning false marks an attribute this class does not keep, so neither field
                // changes.
                return false;
        }
    }

    @Override
    protected void reset()
    {
        // Both names start null, so a part read without these attributes writes neither of them
        // back.
        cellStyleName = null;
        styleName = null;
    }

    @Override
    protected void writeAttributes(XmlWriter writer)
    {
        // A null name is left out rather than written empty, while an empty string read from the
        // file is still written back.
        if (cellStyleName != null)
            writer.writeAttributeString("table:style-name", cellStyleName);
        if (styleName != null)
            writer.writeAttributeString("text:style-name", styleName);
    }

    public final String getCellStyleName()
    {
        return cellStyleName;
    }

    public final void setCellStyleName(String value)
    {
        cellStyleName = value;
    }

    public final String getStyleName()
    {
        return styleName;
    }

    public final void setStyleName(String value)
    {
        styleName = value;
    }
}
