package com.aspose.slides.internal.odf;

/**
 * Keeps an optional text:style-name attribute together with the text content found directly inside
 * the element.
 */
public class StyleRefWithTextParser extends ElementBase {
    private final static com.aspose.slides.internal.util.FormatNameTable styleNameAttr = new com.aspose.slides.internal.util.FormatNameTable("text:style-name");
    public StyleRefWithTextParser() {
        initialize();
    }

    public StyleRefWithTextParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    private String text;

    private String styleName;

    /**
     * The attribute is matched by goto__2 first and then by getQualifiedName; "xmlns" entries are
     * ignored and the last match wins.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.aG_()) {
            if ("xmlns".equals(reader.void__2())) continue;
            boolean processed = false;
            switch (styleNameAttr.getIndex(reader.goto__2())) {
                case 0:
                    processed = true;
                    this.styleName = reader.catch__2();
                    break;
            }
            if (!processed) {
                switch (styleNameAttr.getIndex(getQualifiedName(reader))) {
                    case 0:
                        this.styleName = reader.catch__2();
                        break;
                }
            }
        }
        reader.aH_();
        return;
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elemName = reader.long__2();

        readAttributes(reader);
        if (reader.float__2())
            return;

        // after a skip the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.while__2() || reader.aI_())
                && (reader.else__2() != 15 || !com.aspose.slides.ms.System.StringOps.new__5(reader.long__2(), elemName))) {
            skipped = false;
            switch (reader.else__2()) {
                case 1:
                    // Every child element is skipped, so text inside nested elements is never
                    // collected.
                    switch (styleNameAttr.getIndex(reader.long__2())) {
                        default:
                            reader.import__2();
                            skipped = true;
                            break;
                    }
                    break;
                case 3:
                case 13:
                case 14:
                    // Node kinds 3, 13 and 14 are appended in document order, so text split across
                    // several nodes ends up joined into one string.
                    text = com.aspose.slides.ms.System.StringOps.do__32(text, reader.catch__2());
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        if (styleName != null)
            writer.writeAttribute("text:style-name", styleName);

        // Text stays null when no such node was seen, and then nothing is written between the
        // tags.
        if (text != null)
            writer.writeString(text);

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {

    }

    @Override
    protected void initDelegates() {

    }
}
