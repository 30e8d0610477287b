/*
 * Reads and writes an element whose only kept content is its text:style-name attribute.
 * readAttributes stores the value, readContent then discards every child subtree, and writeContent
 * rebuilds an empty element. The attribute is added only when a value was read. The reader
 * constructor passes the reader to load, and the no-argument constructor calls initialize instead.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class StyleNameParser extends ElementBase {
    private final static com.aspose.slides.internal.util.FormatNameTable styleNameAttr = new com.aspose.slides.internal.util.FormatNameTable("text:style-name");
    public StyleNameParser() {
        initialize();
    }

    public StyleNameParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Stays null when the input had no text:style-name, because only readAttributes assigns it.
     */
    private String styleName;

    /**
     * Each attribute is matched first by attrLocalName and then by getQualifiedName, and either form
     * sets styleName. A repeated attribute keeps the last value. Attributes whose attrPrefix is
     * "xmlns" are passed over.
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
        // Returns the reader from the attribute list to the element, so isSelfClosing and the
        // child walk see the element itself.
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
        // A self-closing element has no end tag to wait for, so reading stops here.
        if (reader.isSelfClosing())
            return;

        // after a skip the reader already stands on the next node
        boolean skipped = false;
        // skipSubtree leaves the reader on the node after the subtree, so nextNode is not called
        // again in that case. The walk ends at the end tag whose local name matches elemName.
        while ((skipped && !reader.hasReachedEnd() || reader.nextNode())
                && (reader.currentNodeType() != XmlReaderCore.END_ELEMENT || !com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), elemName))) {
            skipped = false;
            switch (reader.currentNodeType()) {
                case XmlReaderCore.ELEMENT:
                    // Only the default case exists, so every child element is dropped with its
                    // content.
                    switch (styleNameAttr.getIndex(reader.currentLocalName())) {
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

        // Leaving out the attribute when it is null keeps an element that was read without it from
        // gaining it on write.
        if (styleName != null)
            writer.writeAttribute("text:style-name", styleName);

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {

    }

    @Override
    protected void initDelegates() {

    }
}
