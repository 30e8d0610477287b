package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlConvert;

/**
 * The formula of a worksheet cell (the f element of a c element): its text, its type, the range it
 * covers (ref), the index of the shared group it belongs to (si) and whether the cell needs
 * recalculating (ca). The other attributes are kept as read and written back after these.
 */
public class CellFormula extends ElementBase implements SharedFormula
{
    /** The values of the t attribute: a name's index is the type; "normal" (0) is the default. */
    private static final FormatNameTable typeNames = new FormatNameTable("normal", "array", "dataTable", "shared");

    /** Positions 0 to 3 are the attributes read into fields; readContent switches on them. */
    private static final FormatNameTable attributeNames = new FormatNameTable("t", "ref", "si", "ca");

    private String text;
    private int type;
    private String ref;
    /** Unsigned 32-bit; 4294967295 (all bits set) means the attribute is absent. */
    private long sharedIndex;
    private boolean dirty;
    /** The attributes not read into fields, as pairs of name and value in document order. */
    private List<String[]> otherAttributes;

    public CellFormula()
    {
        initialize();
    }

    public CellFormula(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        text = "";
        type = 0;
        ref = null;
        sharedIndex = 4294967295L;
        dirty = false;
        otherAttributes = new List<String[]>();
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.attributePrefix()))
            {
                continue;
            }
            switch (attributeNames.indexOf(reader.attributeName()))
            {
                case 0:
                    // An unknown type reads as normal.
                    type = Math.max(0, typeNames.indexOf(reader.attributeValue()));
                    break;
                case 1:
                    ref = reader.attributeValue();
                    break;
                case 2:
                    sharedIndex = XmlConvert.parseUnsignedInt(reader.attributeValue()) & 0xFFFFFFFFL;
                    break;
                case 3:
                    dirty = XmlConvert.parseBoolean(reader.attributeValue());
                    break;
                default:
                    otherAttributes.addItem(new String[] {reader.attributeName(), reader.attributeValue()});
                    break;
            }
        }
        reader.moveToElement();
    }

    /** Reads the attributes and the formula text; the reader is left on the end tag. */
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        text = reader.readString();
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (type != 0)
        {
            writer.writeAttribute("t", typeNames.nameOf(type));
        }
        if (ref != null)
        {
            writer.writeAttribute("ref", ref);
        }
        if ((sharedIndex & 0xFFFFFFFFL) != 4294967295L)
        {
            writer.writeAttribute("si", XmlConvert.formatUnsignedInt(sharedIndex));
        }
        if (dirty)
        {
            writer.writeAttribute("ca", "1");
        }
        for (String[] attribute : otherAttributes)
        {
            writer.writeAttribute(attribute[0], attribute[1]);
        }
        if (text != null)
        {
            writer.writeString(text);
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

    public final String getText()
    {
        return text;
    }

    /** The text, as a shared formula gives it (see SharedFormula). */
    public final String getFormula()
    {
        return text;
    }

    public final void setText(String value)
    {
        text = value;
    }

    /** 0 normal, 1 array, 2 dataTable, 3 shared. */
    public final int getType()
    {
        return type;
    }

    public final void setType(int value)
    {
        type = value;
    }

    public final String getRef()
    {
        return ref;
    }

    public final void setRef(String value)
    {
        ref = value;
    }

    public final long getSharedIndex()
    {
        return sharedIndex;
    }

    public final void setSharedIndex(long value)
    {
        sharedIndex = value;
    }

    public final boolean isDirty()
    {
        return dirty;
    }

    public final void setDirty(boolean value)
    {
        dirty = value;
    }

    /** Sets the formula of the cell that hands it out; null removes it. */
    public static abstract class Setter extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract void set(CellFormula value);
    }
}
