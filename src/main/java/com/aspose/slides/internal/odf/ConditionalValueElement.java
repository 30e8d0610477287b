/*
 * Reads and writes an element holding a condition, a string value, an optional hidden flag and
 * free text content. readContent takes the attributes through readAttributes, then joins every
 * text and whitespace node found directly inside the element and skips child elements whole.
 * writeContent writes the condition and string value, adds the hidden flag only when it was set,
 * then writes the joined text before the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class ConditionalValueElement extends com.aspose.slides.internal.odf.ElementBase
{
    private static final com.aspose.slides.internal.util.FormatNameTable conditionKeys
                                     = new com.aspose.slides.internal.util.FormatNameTable(

                "text:condition"
            , "text:string-value"
            , "text:is-hidden"
        );

    private String condition;

    /**
     * Three-state flag: -1 (set by reset) means absent, 1 is written as "true", and any other
     * value as "false".
     */
    private byte isHidden;

    private String stringValue;

    /**
     * Built up piece by piece in readContent. If the element has no direct text it stays null, and
     * nothing is written between the attributes and the end tag.
     */
    private String valueText;

    /// <summary>
    /// Initializes a new instance of the <see cref="ConditionalValueElement"/> class.
    /// </summary>
    public ConditionalValueElement(){
        this.initialize();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ConditionalValueElement"/> class.
    /// </summary>
    /// <param name="reader">An XML reader used to initialize this instance.</param>
    public ConditionalValueElement(com.aspose.slides.ms.System.Xml.XmlReader reader){
        this.load(reader);
    }


    /**
     * Each attribute is matched by attrLocalName first and by getAttributeName second; repeated
     * attributes keep the last value.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.nextAttribute()) {
            if ("xmlns".equals(reader.attrPrefix())) {
                continue;
            }
            boolean isParsed = true;
            String attributeName = reader.attrLocalName();
            switch (conditionKeys.indexOf(attributeName)) {
                case 0:
                    this.condition = reader.attrValue();
                    break;

                case 1:
                    this.stringValue = reader.attrValue();
                    break;

                case 2:
                    // parseTriState turns the raw text into the byte stored here. On write, only
                    // -1, 1 and any other value are told apart.
                    this.isHidden = parseTriState(reader.attrValue());
                    break;

                default:
                    isParsed = false;
                    break;
            }
            if (!isParsed) {
                // Fallback lookup by qualified name; a miss here too leaves the attribute ignored.
                attributeName = getQualifiedName(reader);
                switch (conditionKeys.indexOf(attributeName)) {
                    case 0:
                        this.condition = reader.attrValue();
                        break;

                    case 1:
                        this.stringValue = reader.attrValue();
                        break;

                    case 2:
                        this.isHidden = parseTriState(reader.attrValue());
                        break;
                }
            }
        }
        reader.returnToElement();
    }

    @Override
    protected void reset() {
                // Starting at -1 lets writeContent leave out text:is-hidden when the source had no
                // such attribute.
                this.isHidden = -1;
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
        // After a skip, nextNode is bypassed unless the reader is at its end, so the node that
        // follows the skipped subtree is still handled.
        while ((hasKeyName && !reader.hasReachedEnd()) || reader.nextNode()) {
            hasKeyName = false;
            // 15: end element, 1: element
            if (reader.currentNodeType() == XmlReaderCore.END_ELEMENT && com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), topElement)) {
                break;
            }
            if (reader.currentNodeType() == XmlReaderCore.ELEMENT) {
                String elementName = reader.currentLocalName();
                // The switch has only a default, so every child element is skipped whole, and text
                // inside such a child never reaches valueText.
                switch (conditionKeys.indexOf(elementName)) {
                    default:
                        reader.skipSubtree();
                        hasKeyName = true;
                        break;
                }
            } else if (reader.currentNodeType() == XmlReaderCore.TEXT || reader.currentNodeType() == XmlReaderCore.WHITESPACE || reader.currentNodeType() == XmlReaderCore.SIGNIFICANT_WHITESPACE) {
                // 3: text, 13: whitespace, 14: significant whitespace
                this.valueText = com.aspose.slides.ms.System.StringOps.concatText(this.valueText, reader.attrValue());
            }
        }
    }

    @Override
    public void writeContent(String elementName, com.aspose.slides.internal.xml.XmlWriter writer, String elementNamespace) {
        String attributeValue = null;
        writer.writeStartElement(elementName, elementNamespace, null);

        writer.writeAttribute("text:condition", this.condition);

        writer.writeAttribute("text:string-value", this.stringValue);

        attributeValue = null;
        // -1 leaves the attribute out, 1 writes "true", and for example 0 writes "false".
        if (this.isHidden != -1) {
            attributeValue = this.isHidden == (byte) 1 ? "true" : "false";
            writer.writeAttribute("text:is-hidden", attributeValue);
        }

                // Written after all attributes and just before the end tag, so it becomes the
                // element's text content.
                attributeValue = this.valueText;
                if (attributeValue != null) {
                    writer.writeString(attributeValue);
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
