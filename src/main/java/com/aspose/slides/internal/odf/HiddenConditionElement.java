/*
 * Reads and writes an element with a condition, an optional hidden flag and text content.
 * readContent takes the attributes through readAttributes, then appends text and whitespace nodes
 * in order and skips any child element whole. writeContent writes the condition, the hidden flag
 * only when it is not -1, and the collected text when there is any.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;


public class HiddenConditionElement extends com.aspose.slides.internal.odf.ElementBase
{
    private static final com.aspose.slides.internal.util.FormatNameTable conditionKey
                                   = new com.aspose.slides.internal.util.FormatNameTable(

                "text:condition"
            , "text:is-hidden"
        );

    private String condition;

    /**
     * -1 means the attribute was absent. Any other value is written back, as "true" for 1 and
     * "false" otherwise.
     */
    private byte isHidden;

    /**
     * Null until the first direct text or whitespace node is appended.
     */
    private String hiddenText;

    /// <summary>
    /// Initializes a new instance of the <see cref="HiddenConditionElement"/> class.
    /// </summary>
    public HiddenConditionElement(){
        this.initialize();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="HiddenConditionElement"/> class.
    /// </summary>
    /// <param name="reader">An XML reader used to initialize this instance.</param>
    public HiddenConditionElement(XmlReader reader){
        this.load(reader);
    }


        private void readAttributes(XmlReader reader) {
        while (reader.nextAttribute()) {
            if ("xmlns".equals(reader.attrPrefix())) {
                continue;
            }
            boolean isParsed = true;
            String attributeName = reader.attrLocalName();
            switch (conditionKey.indexOf(attributeName)) {
                case 0:
                    this.condition = reader.attrValue();
                    break;

                case 1:
                    // parseTriState converts the raw attribute text into the three-state byte.
                    this.isHidden = parseTriState(reader.attrValue());
                    break;

                default:
                    isParsed = false;
                    break;
            }
            if (!isParsed) {
                // A name that matches neither lookup is dropped without error.
                attributeName = getQualifiedName(reader);
                switch (conditionKey.indexOf(attributeName)) {
                    case 0:
                        this.condition = reader.attrValue();
                        break;

                    case 1:
                        this.isHidden = parseTriState(reader.attrValue());
                        break;
                }
            }
        }
        reader.returnToElement();
    }

    @Override
    protected void reset() {
                // Only the flag gets a default. -1 is what makes a re-written element omit
                // text:is-hidden when the source lacked it.
                this.isHidden = -1;
    }

    @Override
    protected void readContent(XmlReader reader) {
        String topElement = reader.currentLocalName();
        this.readAttributes(reader);
        if (reader.isSelfClosing()) {
            return;
        }
        // Set after a skip, which has already moved the reader to the next node.
        boolean hasKeyName = false;
        // After skipSubtree the reader already sits on the next node, so nextNode is called only
        // when no skip just happened or the reader is at its end.
        while ((hasKeyName && !reader.hasReachedEnd()) || reader.nextNode()) {
            hasKeyName = false;
            // 15: end element, 1: element
            if (reader.currentNodeType() == XmlReaderCore.END_ELEMENT && com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), topElement)) {
                break;
            }
            if (reader.currentNodeType() == XmlReaderCore.ELEMENT) {
                String elementName = reader.currentLocalName();
                // Only a default case exists, so any child element is discarded together with its
                // text.
                switch (conditionKey.indexOf(elementName)) {
                    default:
                        reader.skipSubtree();
                        hasKeyName = true;
                        break;
                }
            } else if (reader.currentNodeType() == XmlReaderCore.TEXT || reader.currentNodeType() == XmlReaderCore.WHITESPACE || reader.currentNodeType() == XmlReaderCore.SIGNIFICANT_WHITESPACE) {
                // 3: text, 13: whitespace, 14: significant whitespace
                this.hiddenText = com.aspose.slides.ms.System.StringOps.concatText(this.hiddenText, reader.attrValue());
            }
        }
    }

    @Override
    public void writeContent(String elementName, XmlWriter writer, String elementNamespace) {
        String attributeValue = null;
        writer.writeStartElement(elementName, elementNamespace, null);

        writer.writeAttribute("text:condition", this.condition);

        attributeValue = null;
        // The attribute is written only when the flag was set. A flag of 1 gives "true"; any other
        // set value, such as 0, gives "false".
        if (this.isHidden != -1) {
            attributeValue = this.isHidden == (byte) 1 ? "true" : "false";
            writer.writeAttribute("text:is-hidden", attributeValue);
        }

                // Written after the attributes so it becomes the element's content; null writes
                // nothing.
                attributeValue = this.hiddenText;
                if (attributeValue != null) {
                    writer.writeString(attributeValue);
                }

        writer.writeEndElement();
    }

    @Override
    protected void initDelegates(){
    }

    @Override
    protected void createChildren(){
    }
}
