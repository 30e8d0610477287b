/*
 * Holds one configuration item: a name attribute, a type attribute parsed to an int by
 * ConfigTypeMapper, and a text value collected from the element body. Values arrive either by
 * parsing through load() or through setName, setType and setValue. writeContent then writes both
 * attributes and the text back as one element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ConfigItem extends ElementBase
{
    public ConfigItem()
    {
        initialize();
    }

    public ConfigItem(XmlReader reader)
    {
        load(reader);
    }

    private static final FormatNameTable ATTRIBUTE_NAMES = new FormatNameTable
    (
        "config:name",
        "config:type"
    );

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // As in the other elements, the local name is tried first; "name" is not in the table,
            // so config:name is resolved by the second switch through getQualifiedName and lands
            // on index 0.
            boolean handled = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    type = ConfigTypeMapper.parse(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled)
            {
                switch (ATTRIBUTE_NAMES.indexOf(getQualifiedName(reader)))
                {
                    case 0:
                        name = reader.getValue();
                        break;
                    case 1:
                        type = ConfigTypeMapper.parse(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // Only type gets a default here; name and value keep whatever they held before.
        type = 0;
    }

    private String name;
    private int type;
    private String value;

    @Override
    protected void readContent(XmlReader reader)
    {
        String name = reader.getName();

        readAttributes(reader);
        boolean skipRead = false;
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node
        while ((skipRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtil.equals(reader.getName(), name)))
        {
            skipRead = false;
            switch (reader.getNodeType())
            {
                case 1:
                    // This switch has no cases, so every child element is skipped whole and only
                    // text content reaches value.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
                    {
                        default:
                            reader.skip();
                            skipRead = true;
                            break;
                    }
                    break;
                // The content of node types 3, 13 and 14 is appended in document order, so a value
                // split across several such nodes is joined into one string.
                case 3:
                case 13:
                case 14:
                    value = StringUtil.concat(value, reader.getValue());
                    break;
            }
        }
    }

    public final void setType(int value)
    {
        type = value;
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Both attributes are written without the null check that guards the text below.
        writer.writeAttribute("config:name", this.name);
        writer.writeAttribute("config:type", ConfigTypeMapper.format(type));
        if (value != null)
            writer.writeString(value);
        writer.writeEndElement();
    }

    public final void setValue(String value)
    {
        this.value = value;
    }

    public final void setName(String name)
    {
        this.name = name;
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
