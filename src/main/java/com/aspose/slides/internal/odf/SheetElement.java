/*
 * Holds one sheet entry of a workbook as four attribute values and writes them back as a single
 * element with no children. The constructor without a reader calls initialize; the one with a
 * reader calls load, which reaches readContent. reset gives the defaults: empty name and
 * relationship id, sheet id 0 and a null state. State is the only attribute left out on writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A sheet of a workbook (sheet): its name, its sheet id, its visibility state (state, null when
 * absent) and the id of the relationship to its part (r:id). It has no content.
 */
public class SheetElement extends ElementBase
{
    /**
     * Namespace URI under which the relationship id is written with the r prefix.
     */
    private static final String RELATIONSHIPS = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

    /** Positions 0 to 3 are the case labels of readContent. */
    private static final FormatNameTable attributeNames = new FormatNameTable("name", "sheetId", "state", "r:id");

    private String name;
    private long sheetId;
    private String state;
    private String relationshipId;

    public SheetElement()
    {
        initialize();
    }

    public SheetElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        name = "";
        sheetId = 0;
        state = null;
        relationshipId = "";
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Attributes are matched by qualified name, so the relationship id is found only when
            // its prefix is literally r; unknown attributes are ignored.
            switch (attributeNames.indexOf(getQualifiedName(reader)))
            {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    // The mask keeps a 32-bit result non-negative in the long: a value whose bits
                    // read as -1 becomes 4294967295.
                    sheetId = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 2:
                    state = reader.getValue();
                    break;
                case 3:
                    relationshipId = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        // The reader returns from the attributes to the element first, so that skipContent can
        // pass over any child content.
        reader.moveToElement();
        skipContent(reader);
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("name", name);
        writer.writeAttributeString("sheetId", XmlConvert.toString(sheetId));
        // A null state, as after reset, leaves the attribute out.
        if (state != null)
            writer.writeAttributeString("state", state);
        // r:id is always written, even when it is the empty default.
        writer.writeAttributeString("r", "id", RELATIONSHIPS, relationshipId);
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

    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
    }

    public final long getSheetId()
    {
        return sheetId;
    }

    public final void setSheetId(long value)
    {
        sheetId = value;
    }

    public final String getState()
    {
        return state;
    }

    public final void setState(String value)
    {
        state = value;
    }

    public final String getRelationshipId()
    {
        return relationshipId;
    }

    public final void setRelationshipId(String value)
    {
        relationshipId = value;
    }
}
