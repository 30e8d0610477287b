/*
 * Reads and writes an element whose only kept data is a text:id attribute. readContent takes the
 * attribute through readAttributes, then skips any child elements and ignores text. writeContent
 * writes the start tag, text:id and the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class TextIdElement extends com.aspose.slides.internal.odf.ElementBase
{
    private static final com.aspose.slides.internal.util.FormatNameTable idKeyName
                                   = new com.aspose.slides.internal.util.FormatNameTable(

                "text:id"
        );

    /**
     * Holds text:id as read; reset gives it no default, so it is null on a new instance.
     */
    private String id;

    /// <summary>
    /// Initializes a new instance of the <see cref="TextIdElement"/> class.
    /// </summary>
    public TextIdElement(){
        this.initialize();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="TextIdElement"/> class.
    /// </summary>
    /// <param name="reader">An XML reader used to initialize this instance.</param>
    public TextIdElement(com.aspose.slides.ms.System.Xml.XmlReader reader){
        this.load(reader);
    }

        private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.nextAttribute()) {
            if ("xmlns".equals(reader.attrPrefix())) {
                continue;
            }
            boolean isParsed = true;
            String attributeName = reader.attrLocalName();
            // Local-name lookup against the one-entry table.
            switch (idKeyName.indexOf(attributeName)) {
                case 0:
                    this.id = reader.attrValue();
                    break;

                default:
                    isParsed = false;
                    break;
            }
            if (!isParsed) {
                // Qualified-name fallback; any other attribute is dropped.
                attributeName = getQualifiedName(reader);
                switch (idKeyName.indexOf(attributeName)) {
                    case 0:
                        this.id = reader.attrValue();
                        break;
                }
            }
        }
        // Returns the reader to the element so the self-closing check tests the element, not an
        // attribute.
        reader.returnToElement();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String topElement = reader.currentLocalName();
        this.readAttributes(reader);
        if (reader.isSelfClosing()) {
            return;
        }
        // Set after a skip, which has already moved the reader to the next node.
        boolean hasKeyName = false;
        // After a skip, the current node is checked without calling nextNode unless the reader is
        // at its end, so no sibling is stepped over.
        while ((hasKeyName && !reader.hasReachedEnd()) || reader.nextNode()) {
            hasKeyName = false;
            // 15: end element, 1: element
            if (reader.currentNodeType() == XmlReaderCore.END_ELEMENT && com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), topElement)) {
                break;
            }
            if (reader.currentNodeType() == XmlReaderCore.ELEMENT) {
                String elementName = reader.currentLocalName();
                // The switch has only a default, so every child element and its content is
                // skipped.
                switch (idKeyName.indexOf(elementName)) {
                    default:
                        reader.skipSubtree();
                        hasKeyName = true;
                        break;
                }
            }
        }
    }

    @Override
    public void writeContent(String elementName, com.aspose.slides.internal.xml.XmlWriter writer, String elementNamespace) {
        writer.writeStartElement(elementName, elementNamespace, null);

        // Written with no null check, whereas StyleNameElement leaves out its attribute when the
        // value is null.
        writer.writeAttribute("text:id", this.id);

        writer.writeEndElement();
    }

    @Override
    protected void createChildren(){
    }

    @Override
    protected void initDelegates(){
    }
}
