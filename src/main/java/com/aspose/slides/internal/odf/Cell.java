package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

/**
 * A worksheet cell (the c element of a row): its reference (r), style index (s) and data type (t),
 * its formula (f), its value text (v), an inline string (is, kept as read) and an extension list.
 * Other attributes are kept as read and written back after these.
 */
public class Cell extends ElementBase
{
    public static abstract class CellFactory extends DelegateBase
    {
        public abstract String getDelegateId();
        public abstract Cell createCell();

        /** As createCell (the name callers use). */
        public final Cell addNew()
        {
            return createCell();
        }
    }

    public static abstract class CellCallback extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    /**
     * The values of the t attribute; a name's index is the data type. "n" (1) is the default and is
     * not written. Index 6, "d", is the date type the cell loader reads as a date.
     */
    private static final FormatNameTable typeNames = new FormatNameTable("b", "n", "e", "s", "str", "inlineStr", "d");

    /** Positions 0 to 3 name child elements, 4 to 6 the attributes read into fields. */
    private static final FormatNameTable names = new FormatNameTable("f", "v", "is", "extLst", "r", "s", "t");

    private String reference;
    /** Unsigned 32-bit; 0, the default style, is not written. */
    private long styleIndex;
    private byte dataType;
    private CellFormula formula;
    private String value;
    private VerbatimElement inlineString;
    private ExtLst extLst;
    private List<String[]> otherAttributes;
    private CellFormula.Setter formulaProperty;

    public Cell()
    {
        initialize();
    }

    public Cell(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        reference = null;
        styleIndex = 0;
        dataType = 1;
        formula = null;
        value = null;
        inlineString = null;
        extLst = null;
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
            switch (names.indexOf(reader.attributeName()))
            {
                case 4:
                    reference = reader.attributeValue();
                    break;
                case 5:
                    styleIndex = XmlConvert.parseUnsignedInt(reader.attributeValue()) & 0xFFFFFFFFL;
                    break;
                case 6:
                {
                    // An unknown type reads as the default, a number.
                    int index = typeNames.indexOf(reader.attributeValue());
                    dataType = (byte) (index < 0 ? 1 : index);
                    break;
                }
                default:
                    otherAttributes.addItem(new String[] {reader.attributeName(), reader.attributeValue()});
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elName = reader.localName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // After a skip the reader already stands on the next node, so no read is needed then
        boolean needRead = true;
        while ((!needRead && !reader.hasSkippedContent() || reader.readNext()) &&
                (reader.nodeType() != 15 || !StringExtensions.equals(reader.localName(), elName)))
        {
            needRead = true;
            if (reader.nodeType() != 1)
            {
                continue;
            }
            switch (names.indexOf(reader.localName()))
            {
                case 0:
                    formula = new CellFormula(reader);
                    break;
                case 1:
                    // readString leaves the reader on the end tag of v.
                    value = reader.isEmptyElement() ? "" : reader.readString();
                    break;
                case 2:
                    inlineString = new VerbatimElement(reader);
                    break;
                case 3:
                    extLst = new ExtLst(reader);
                    break;
                default:
                    reader.skip();
                    needRead = false;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        if (reference != null)
        {
            writer.writeAttribute("r", reference);
        }
        if ((styleIndex & 0xFFFFFFFFL) != 0)
        {
            writer.writeAttribute("s", XmlConvert.formatUnsignedInt(styleIndex));
        }
        if (dataType != 1)
        {
            writer.writeAttribute("t", typeNames.nameOf(dataType));
        }
        for (String[] attribute : otherAttributes)
        {
            writer.writeAttribute(attribute[0], attribute[1]);
        }
        if (formula != null)
        {
            formula.writeContent(prefix, writer, "f");
        }
        if (value != null)
        {
            writer.writeStartElement(prefix, "v", null);
            writer.writeString(value);
            writer.writeEndElement();
        }
        if (inlineString != null)
        {
            inlineString.writeContent(prefix, writer, "is");
        }
        if (extLst != null)
        {
            extLst.writeContent(prefix, writer, "extLst");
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
        formulaProperty = new CellFormula.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellElementData.SetFInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellFormulaElementData)";
            }

            @Override
            public void set(CellFormula value)
            {
                formula = value;
            }
        };
    }

    /** The cell reference (r), e.g. "B3"; null when not given. */
    public final String getReference()
    {
        return reference;
    }

    public final void setReference(String value)
    {
        reference = value;
    }

    public final long getStyleIndex()
    {
        return styleIndex;
    }

    public final void setStyleIndex(long value)
    {
        styleIndex = value;
    }

    /** 0 b, 1 n, 2 e, 3 s, 4 str, 5 inlineStr, 6 d (see typeNames). */
    public final byte getDataType()
    {
        return dataType;
    }

    public final void setDataType(byte value)
    {
        dataType = value;
    }

    /** The text of the v child; null when the cell has none. */
    public final String getValue()
    {
        return value;
    }

    public final void setValue(String value)
    {
        this.value = value;
    }

    public final CellFormula getFormula()
    {
        return formula;
    }

    /** Sets the formula (f); null removes it. */
    public final CellFormula.Setter getFormulaProperty()
    {
        return formulaProperty;
    }
}
