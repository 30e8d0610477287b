package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The grouping of the series of a line or area chart (c:grouping): percentStacked, standard or
stacked.
 */
public class Grouping2 extends ElementBase {
    private static final EnumNames values = new EnumNames(1, new String[]{"percentStacked", "standard", "stacked"});

    private static final FormatNameTable attributeNames = new FormatNameTable("val");

    private int value;

    public Grouping2()
    {
        initialize();
    }

    public Grouping2(XmlReader reader)
    {
        load(reader);
    }

    /**
     * The val attribute is matched by its written name, then by its name under the standard
     * prefix; a name outside the list reads as 0.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            if (attributeNames.indexOf(reader.getName()) == 0 || attributeNames.indexOf(getQualifiedName(reader)) == 0)
            {
                String text = reader.getValue();
                value = values.contains(text) ? values.indexOf(text) : 0;
            }
        }
        reader.moveToElement();
    }

    /** Without a val attribute the value is the schema default, standard. */
    @Override
    protected void reset()
    {
        value = values.indexOf("standard");
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    /** Reads the val attribute; child elements are skipped with their subtrees. */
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

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttribute("val", values.nameOf(value));
        writer.writeEndElement();
    }

    /** The value, numbered from 1 in the order percentStacked, standard, stacked. */
    public final int getValue()
    {
        return value;
    }

    public final void setValue(int value)
    {
        this.value = value;
    }

    public abstract static class GroupingFactory extends DelegateBase {
        public abstract Grouping2 create();

        public abstract String getDelegateId();
    }

    public abstract static class GroupingSetter extends DelegateBase {
        public abstract String getDelegateId();
    }
}
