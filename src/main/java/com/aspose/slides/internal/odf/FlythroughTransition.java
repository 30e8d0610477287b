package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The fly-through transition of a slide (p14:flythrough): its direction (dir: in or out,
 * numbered from 0) and whether it bounces (hasBounce).
 */
public class FlythroughTransition extends ElementBase {
    private static final FormatNameTable attributeNames = new FormatNameTable("dir", "hasBounce");
    private static final EnumNames directionNames = new EnumNames(0, new String[]{"in", "out"});

    private int direction;
    private boolean bounce;

    public FlythroughTransition() {
        initialize();
    }

    public FlythroughTransition(XmlReader reader) {
        load(reader);
    }

    /** Gives the attributes their schema defaults. */
    @Override
    protected void reset() {
        direction = 0;
        bounce = false;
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
                    direction = directionNames.contains(value) ? directionNames.indexOf(value) : 0;
                    break;
                case 1:
                    bounce = XmlConvert.toBoolean(value);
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
        if (direction != 0) {
            writer.writeAttribute("dir", directionNames.nameOf(direction));
        }
        if (bounce != false) {
            writer.writeAttribute("hasBounce", bounce ? "1" : "0");
        }
        writer.writeEndElement();
    }

    public final int getDirection() {
        return direction;
    }

    public final void setDirection(int value) {
        direction = value;
    }

    public final boolean hasBounce() {
        return bounce;
    }

    public final void setBounce(boolean value) {
        bounce = value;
    }
}
