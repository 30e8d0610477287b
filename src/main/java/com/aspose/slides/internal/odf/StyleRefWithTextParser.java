/*
 * Reads an element with a text:style-name attribute and character content, and writes both back.
 * readContent stores the attribute and then joins the values of all text and whitespace nodes that
 * are direct children. It skips child elements along with any text inside them. writeContent emits
 * the attribute before the collected text, and writes each only when it is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class StyleRefWithTextParser extends ElementBase {
    private final static com.aspose.slides.internal.util.FormatNameTable styleNameAttr = new com.aspose.slides.internal.util.FormatNameTable("text:style-name");
    public StyleRefWithTextParser() {
        initialize();
    }

    public StyleRefWithTextParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Null when no text or whitespace node was read. For content a<b>c</b>d, the pieces a and d
     * are appended in turn, and c is lost with the skipped b.
     */
    private String text;

    private String styleName;

    /**
     * The attribute is matched by attrLocalName first and then by getQualifiedName; "xmlns" entries are
     * ignored and the last match wins.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.nextAttribute()) {
            if ("xmlns".equals(reader.attrPrefix())) continue;
            boolean processed = false;
            switch (styleNameAttr.getIndex(reader.attrLocalName())) {
                case 0:
                    processed = true;
                    this.styleName = reader.attrValue();
                    break;
            }
            if (!processed) {
                switch (styleNameAttr.getIndex(getQualifiedName(reader))) {
                    case 0:
                        this.styleName = reader.attrValue();
                        break;
                }
            }
        }
        // Returns to the element node, so the isSelfClosing test and the walk over the content
        // start from the element.
        reader.returnToElement();
        return;
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elemName = reader.currentLocalName();

        readAttributes(reader);
        // A self-closing element has no content, so text stays as it was.
        if (reader.isSelfClosing())
            return;

        // after a skip the reader already stands on the next node
        boolean skipped = false;
        // Stops at the end tag named like elemName or when no further node can be read; after a
        // skip the reader is not advanced again.
        while ((skipped && !reader.hasReachedEnd() || reader.nextNode())
                && (reader.currentNodeType() != XmlReaderCore.END_ELEMENT || !com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), elemName))) {
            skipped = false;
            switch (reader.currentNodeType()) {
                case XmlReaderCore.ELEMENT:
                    switch (styleNameAttr.getIndex(reader.currentLocalName())) {
                        default:
                            // Child elements are skipped whole, so the TEXT case below never sees
                            // text nested inside them.
                            reader.skipSubtree();
                            skipped = true;
                            break;
                    }
                    break;
                case XmlReaderCore.TEXT:
                case XmlReaderCore.WHITESPACE:
                case XmlReaderCore.SIGNIFICANT_WHITESPACE:
                    // Whitespace nodes are collected as well, so indentation between skipped
                    // children becomes part of text.
                    text = com.aspose.slides.ms.System.StringOps.concatText(text, reader.attrValue());
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // The attribute must come before writeString, because attributes belong to the start tag
        // and cannot follow content.
        if (styleName != null)
            writer.writeAttribute("text:style-name", styleName);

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
