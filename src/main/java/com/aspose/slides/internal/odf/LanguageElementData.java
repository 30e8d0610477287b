package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The editing language of a chart (c:lang): its val attribute, a language tag such as en-US.
 */
public class LanguageElementData extends ElementBase {
    private String value;

    private static final FormatNameTable attributeNames = new FormatNameTable("val");

    public LanguageElementData()
    {
        initialize();
    }

    public LanguageElementData(XmlReader reader)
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
        if (value != null)
        {
            writer.writeAttribute("val", value);
        }
        writer.writeEndElement();
    }

    public final String getValue()
    {
        return value;
    }

    public final void setValue(String value)
    {
        this.value = value;
    }

    public abstract static class Adder extends DelegateBase {
        public abstract LanguageElementData invoke();

        public abstract String getDelegateId();

        /** Adds the element and returns it, as invoke does (the name callers use). */
        public final LanguageElementData getOrCreate() {
            return invoke();
        }
    }

    public abstract static class Setter extends DelegateBase {
        public abstract String getDelegateId();
    }
}
