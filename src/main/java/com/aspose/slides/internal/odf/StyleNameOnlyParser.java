/*
 * Carries only a text:style-name attribute. readContent reads it, skips every child element and
 * ignores other nodes. writeContent emits an empty element that has that attribute when one was
 * read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class StyleNameOnlyParser extends ElementBase {
    private final static com.aspose.slides.internal.util.FormatNameTable styleNameAttr = new com.aspose.slides.internal.util.FormatNameTable("text:style-name");
    public StyleNameOnlyParser() {
        initialize();
    }

    public StyleNameOnlyParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Null unless the attribute was present; writeContent leaves the attribute out in that case.
     */
    private String styleName;

    /**
     * Looks up each attribute by attrLocalName first and, failing that, by getQualifiedName.
     * Either match stores the value, so a repeated attribute leaves the last one, and namespace
     * declarations with the xmlns prefix are passed over.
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
        // Moves back from the attributes to the element node before readContent tests
        // isSelfClosing.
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
        if (reader.isSelfClosing())
            return;

        // after a skip the reader already stands on the next node
        boolean skipped = false;
        // Advances with nextNode unless the previous pass skipped a subtree. Stops at the end tag
        // whose local name matches the element's, or when nextNode finds no further node.
        while ((skipped && !reader.hasReachedEnd() || reader.nextNode())
                && (reader.currentNodeType() != XmlReaderCore.END_ELEMENT || !com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), elemName))) {
            skipped = false;
            switch (reader.currentNodeType()) {
                case XmlReaderCore.ELEMENT:
                    // With no case but default, any child element is skipped whole, including the
                    // text inside it.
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
