/*
 * Holds one filter-condition: a field number, a comparison value, an operator, optional
 * case-sensitivity text and a data type, all carried as table attributes. readAttributes fills the
 * fields from the element's attributes. readContent then skips any child elements, because the
 * condition keeps none. writeContent writes the attributes back in a fixed order. dataType is
 * stored as the int from DataTypeConverter.fromXml and turned back into text with
 * DataTypeConverter.toXml.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class FilterCondition extends ElementBase
{
    /**
     * Kept as a long so the full unsigned 32-bit range fits without going negative.
     */
    private long fieldNumber;

    private String value;

    private String operator;

    /**
     * reset sets this to 0. If no table:data-type attribute follows, writeContent emits
     * DataTypeConverter.toXml(0).
     */
    private int dataType;

    private String caseSensitive;

    /**
     * Indices 0 to 4 drive both switches in readAttributes. Index 3 is case-sensitive and index 4
     * is data-type, which is not the order the fields are declared in.
     */
    private final static FormatNameTable attributeNames = new FormatNameTable("table:field-number", "table:value", "table:operator", "table:case-sensitive", "table:data-type" );

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no condition data and are ignored.
            if ("xmlns".equals(reader.getPrefix())) continue;

            String name = reader.getName();
            boolean handled = true;
            int index = attributeNames.indexOf(name);
            switch (index)
            {
                case 0:
                    // The mask keeps the low 32 bits as an unsigned value. If the converted value
                    // arrives as the int -1, it becomes 4294967295 rather than a negative long.
                    this.fieldNumber = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 1:
                    this.value = reader.getValue();
                    break;
                case 2:
                    this.operator = reader.getValue();
                    break;
                case 3:
                    this.caseSensitive = reader.getValue();
                    break;
                case 4:
                    this.dataType = DataTypeConverter.fromXml(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            // An attribute whose raw name did not match is looked up again under the name
            // getQualifiedName builds for it. If that also misses, the attribute is ignored.
            if (handled) continue;
            String name2 = getQualifiedName(reader);
            int index2 = attributeNames.indexOf(name2);
            switch (index2)
            {
                case 0:
                    this.fieldNumber = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 1:
                    this.value = reader.getValue();
                    break;
                case 2:
                    this.operator = reader.getValue();
                    break;
                case 3:
                    this.caseSensitive = reader.getValue();
                    break;
                case 4:
                    this.dataType = DataTypeConverter.fromXml(reader.getValue());
                    break;
            }
        }

        // Returns the reader from the attributes to the element node, so isEmptyElement and the
        // loop in readContent start from the element itself.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        dataType = 0;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String localName;
        boolean skipped = false;

        localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // Reads up to the matching end element (node type 15); after a skip the reader already stands on the next node
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), localName)))
        {
            skipped = false;
            if (reader.getNodeType() != 1) continue; // not an element

            // No child elements are known; they are skipped
            attributeNames.indexOf(reader.getLocalName());
            reader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // The optional table:case-sensitive is written only when it was read; the others always.
        writer.writeAttributeString("table:field-number", XmlConvert.toString(fieldNumber));
      writer.writeAttributeString("table:value", value);
      writer.writeAttributeString("table:operator", operator);
      if (caseSensitive != null) writer.writeAttributeString("table:case-sensitive", caseSensitive);
        writer.writeAttributeString("table:data-type", DataTypeConverter.toXml(dataType));
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates()
    {
    }

    public FilterCondition()
    {
        this.initialize();
    }

    public FilterCondition(XmlReader reader)
    {
        this.load(reader);
    }

    @Override
    protected void createChildren()
    {
    }
}
