package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An entry of a combo box or drop-down list content control (w:listItem): its displayed text
 * (w:displayText) and its value (w:value).
 */
public class ListItem extends ElementBase {
    private String displayText;
    private String value;

    private static final FormatNameTable attributeNames = new FormatNameTable("w:displayText", "w:value");

    public ListItem()
    {
        initialize();
    }

    public ListItem(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Each attribute is matched first by its written name, then by its name under the standard
     * prefix. Unknown attributes and namespace declarations are ignored.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            int index = attributeNames.indexOf(reader.getName());
            if (index < 0)
            {
                index = attributeNames.indexOf(getQualifiedName(reader));
            }
            switch (index)
            {
                case 0:
                    displayText = reader.getValue();
                    break;
                case 1:
                    value = reader.getValue();
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    /** Reads the attributes; child elements are skipped with their subtrees. */
    @Override
    protected void readContent(XmlReader reader)
    {
        String currentName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.isEof()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), currentName)) return;
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                reader.skip();
                skipped = true;
            }
        }
    }

    /** Writes the attributes that are set. */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (displayText != null)
        {
            writer.writeAttribute("w:displayText", displayText);
        }
        if (value != null)
        {
            writer.writeAttribute("w:value", value);
        }
        writer.writeEndElement();
    }

    public final String getDisplayText()
    {
        return displayText;
    }

    public final void setDisplayText(String value)
    {
        displayText = value;
    }

    public final String getValue()
    {
        return value;
    }

    public final void setValue(String value)
    {
        this.value = value;
    }

    public abstract static class AddItemDelegate extends DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class AppendItemDelegate extends DelegateBase {
        public abstract String getDelegateId();
    }
}
