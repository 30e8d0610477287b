/*
 * Reads and writes a tab stop element that is described by four attributes: style name, leader
 * character, type and position. readAttributes converts the leader character with readChar and the
 * type with StyleTypeHelper.parse, and keeps the position and style name as strings. Child
 * elements are skipped. writeContent always emits the type and position, but writes the style name
 * only when it is non-null and the leader character only when it is not the zero char. getPosition
 * and setPosition expose the position to other code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class TabStopParser extends ElementBase {
    /**
     * Indexes 0 to 3 here fix the case numbers in both lookups of readAttributes. readContent also
     * matches child names against this table but has no case for them.
     */
    private final static com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable("text:style-name", "style:leader-char", "style:type", "style:position");
    public TabStopParser() {
        initialize();
    }

    public TabStopParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Only readAttributes and setPosition assign this field.
     */
    private String position;

    /**
     * Char 0 stands for no leader character; reset sets it to 0, and writeContent then leaves the
     * attribute out.
     */
    private char leaderChar;

    /**
     * An int code from StyleTypeHelper.parse. reset makes it 0, and that 0 is still formatted and
     * written when no type was read.
     */
    private int type;

    private String styleName;

    /**
     * Each attribute is tried by attrLocalName first and then by getQualifiedName; "xmlns" entries are
     * skipped and a repeated attribute keeps its last value.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.nextAttribute()) {
            if ("xmlns".equals(reader.attrPrefix())) continue;
            boolean processed = false;
            switch (attributeNames.getIndex(reader.attrLocalName())) {
                case 0:
                    processed = true;
                    this.styleName = reader.attrValue();
                    break;
                case 1:
                    processed = true;
                    // readChar turns the attribute text into a single char. A value that reads as
                    // char 0 cannot be told apart from an absent attribute, so it is not written
                    // back.
                    this.leaderChar = com.aspose.slides.ms.System.Xml.XmlConvertOps.readChar(reader.attrValue());
                    break;
                case 2:
                    processed = true;
                    // The parsed int is stored as is, and writeContent maps it back to text with
                    // StyleTypeHelper.format.
                    this.type = StyleTypeHelper.parse(reader.attrValue());
                    break;
                case 3:
                    processed = true;
                    this.position = reader.attrValue();
                    break;
            }
            if (!processed) {
                // These are the same four assignments, reached only when the lookup by local name
                // found nothing.
                switch (attributeNames.getIndex(getQualifiedName(reader))) {
                    case 0:
                        this.styleName = reader.attrValue();
                        break;
                    case 1:
                        this.leaderChar = com.aspose.slides.ms.System.Xml.XmlConvertOps.readChar(reader.attrValue());
                        break;
                    case 2:
                        this.type = StyleTypeHelper.parse(reader.attrValue());
                        break;
                    case 3:
                        this.position = reader.attrValue();
                        break;
                }
            }
        }
        reader.returnToElement();
        return;
    }

    @Override
    protected void reset() {
        // Resets only the two primitive fields; styleName and position keep any earlier value
        // until an attribute overwrites them.
        this.leaderChar = (char) 0;
        this.type = 0;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elemName = reader.currentLocalName();

        readAttributes(reader);
        if (reader.isSelfClosing())
            return;

        // after a skip the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.hasReachedEnd() || reader.nextNode())
                && (reader.currentNodeType() != XmlReaderCore.END_ELEMENT || !com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), elemName))) {
            skipped = false;
            switch (reader.currentNodeType()) {
                case XmlReaderCore.ELEMENT:
                    // No case is listed, so each child element is skipped whole.
                    switch (attributeNames.getIndex(reader.currentLocalName())) {
                        default:
                            reader.skipSubtree();
                            skipped = true;
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        if (styleName != null)
            writer.writeAttribute("text:style-name", styleName);

        if (leaderChar != 0)
            writer.writeAttribute("style:leader-char", com.aspose.slides.ms.System.Xml.XmlConvertOps.charText(leaderChar));

        // Always written, so an element read without style:type gains one on output, formatted
        // from type 0.
        writer.writeAttribute("style:type", StyleTypeHelper.format(type));

        // There is no null check here, so the value goes to writeAttribute exactly as getPosition
        // would return it.
        writer.writeAttribute("style:position", position);

        writer.writeEndElement();
    }

    /** style:position, kept as written (an ODF length such as "1.27cm"); null when not given. */
    public final String getPosition() {
        return position;
    }

    /**
     * Stores the string without parsing or checking it, and writeContent later passes it to
     * writeAttribute unchanged.
     */
    public final void setPosition(String value) {
        position = value;
    }

    @Override
    protected void createChildren() {

    }

    @Override
    protected void initDelegates() {

    }
}
