package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The glitter transition of a slide (p14:glitter): the direction it comes from (dir: l, u, r or
 * d, numbered from 0) and its pattern (diamond or hexagon, numbered from 0).
 */
public class GlitterTransition extends ElementBase {
    private static final FormatNameTable attributeNames = new FormatNameTable("dir", "pattern");
    private static final EnumNames directionNames = new EnumNames(0, new String[]{"l", "u", "r", "d"});
    private static final EnumNames patternNames = new EnumNames(0, new String[]{"diamond", "hexagon"});

    private int direction;
    private int pattern;

    public GlitterTransition() {
        initialize();
    }

    public GlitterTransition(XmlReader reader) {
        load(reader);
    }

    /** Gives the attributes their schema defaults. */
    @Override
    protected void reset() {
        direction = 0;
        pattern = 0;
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
                    pattern = patternNames.contains(value) ? patternNames.indexOf(value) : 0;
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
        if (pattern != 0) {
            writer.writeAttribute("pattern", patternNames.nameOf(pattern));
        }
        writer.writeEndElement();
    }

    public final int getDirection() {
        return direction;
    }

    public final void setDirection(int value) {
        direction = value;
    }

    public final int getPattern() {
        return pattern;
    }

    public final void setPattern(int value) {
        pattern = value;
    }
}
