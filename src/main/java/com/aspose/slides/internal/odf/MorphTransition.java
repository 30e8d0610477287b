package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The morph transition of a slide (p159:morph): what it morphs by (option: byObject, byWord
 * or byChar, numbered from 0).
 */
public class MorphTransition extends ElementBase {
    private static final FormatNameTable attributeNames = new FormatNameTable("option");
    private static final EnumNames morphTypeNames = new EnumNames(0, new String[]{"byObject", "byWord", "byChar"});

    private int morphType;

    public MorphTransition() {
        initialize();
    }

    public MorphTransition(XmlReader reader) {
        load(reader);
    }

    /** Gives the attributes their schema defaults. */
    @Override
    protected void reset() {
        morphType = 0;
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Each attribute is matched by its written name, then by its name under the standard prefix;
     * a name outside a list reads as the first value.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            int index = attributeNames.indexOf(reader.getName());
            if (index < 0) {
                index = attributeNames.indexOf(getQualifiedName(reader));
            }
            String value = reader.getValue();
            switch (index) {
                case 0:
                    morphType = morphTypeNames.contains(value) ? morphTypeNames.indexOf(value) : 0;
                    break;
            }
        }
        reader.moveToElement();
    }

    /** Reads the attributes; child elements are skipped with their subtrees. */
    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName)) {
                return;
            }
            skipped = false;
            if (reader.getNodeType() == 1) {
                reader.skip();
                skipped = true;
            }
        }
    }

    /** Writes the attributes that differ from their defaults. */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (morphType != 0) {
            writer.writeAttribute("option", morphTypeNames.nameOf(morphType));
        }
        writer.writeEndElement();
    }

    public final int getMorphType() {
        return morphType;
    }

    public final void setMorphType(int value) {
        morphType = value;
    }
}
