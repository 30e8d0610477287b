/*
 * Reads and writes an element whose only kept data is an optional text:style-name attribute.
 * readContent takes the attribute through readAttributes, then skips child elements and ignores
 * text, so content does not survive. writeContent writes the start tag, the style name when it is
 * non-null, and the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class StyleNameElement extends com.aspose.slides.internal.odf.ElementBase
{
    private static final com.aspose.slides.internal.util.FormatNameTable styleNameKey
                                     = new com.aspose.slides.internal.util.FormatNameTable(

                "text:style-name"
        );

    /**
     * Null until a text:style-name attribute is read; reset leaves it alone.
     */
    private String styleName;

    /// <summary>
    /// Initializes a new instance of the <see cref="StyleNameElement"/> class.
    /// </summary>
    public StyleNameElement(){
        this.initialize();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="StyleNameElement"/> class.
    /// </summary>
    /// <param name="reader">An XML reader used to initialize this instance.</param>
    public StyleNameElement(com.aspose.slides.ms.System.Xml.XmlReader reader){
        this.load(reader);
    }

        private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.nextAttribute()) {
            if ("xmlns".equals(reader.attrPrefix())) {
                continue;
            }
            boolean isParsed = true;
            String attributeName = reader.attrLocalName();
            // Local-name lookup first; this table has only position 0.
            switch (styleNameKey.indexOf(attributeName)) {
                case 0:
                    this.styleName = reader.attrValue();
                    break;

                default:
                    isParsed = false;
                    break;
            }
            if (!isParsed) {
                // Retried with the qualified name; a miss leaves the attribute ignored.
                attributeName = getQualifiedName(reader);
                switch (styleNameKey.indexOf(attributeName)) {
                    case 0:
                        this.styleName = reader.attrValue();
                        break;
                }
            }
        }
        // Returns the reader from its last attribute to the element before the self-closing check
        // in readContent.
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
        // When a skip has just advanced the reader, the loop examines the current node instead of
        // calling nextNode, unless the reader is at its end.
        while ((hasKeyName && !reader.hasReachedEnd()) || reader.nextNode()) {
            hasKeyName = false;
            // 15: end element, 1: element
            if (reader.currentNodeType() == XmlReaderCore.END_ELEMENT && com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), topElement)) {
                break;
            }
            if (reader.currentNodeType() == XmlReaderCore.ELEMENT) {
                String elementName = reader.currentLocalName();
                // With a one-entry table and only a default case, every child element is skipped
                // whole, and text nodes pass through both branches untouched.
                switch (styleNameKey.indexOf(elementName)) {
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
        String attributeValue = null;
        writer.writeStartElement(elementName, elementNamespace, null);

        attributeValue = this.styleName;
        // A null style name produces no attribute at all rather than an empty one.
        if (attributeValue != null) {
            writer.writeAttribute("text:style-name", attributeValue);
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren(){
    }

    @Override
    protected void initDelegates(){
    }
}
