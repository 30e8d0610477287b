/*
 * Reads and writes an index mark whose data is held entirely in attributes: a string value, two
 * keys, phonetic forms of all three, and a main-entry flag. readContent takes the attributes
 * through readAttributes, then skips every child element and ignores text, so only attributes
 * survive a round trip. writeContent always writes the string value, writes each key and phonetic
 * form only when non-null, and writes main-entry only when it is true.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;


public class IndexMarkElement extends com.aspose.slides.internal.odf.ElementBase
{
    private static final com.aspose.slides.internal.util.FormatNameTable keywordNames
                     = new com.aspose.slides.internal.util.FormatNameTable(

                "text:string-value"
            , "text:key1"
            , "text:key2"
            , "text:string-value-phonetic"
            , "text:key1-phonetic"
            , "text:key2-phonetic"
            , "text:main-entry"
        );

    /**
     * Set to false by reset; only true is ever written back.
     */
    private boolean mainEntry;

    /**
     * Written even when null, unlike the optional fields that follow.
     */
    private String stringValue;

    /**
     * This field and the next three are optional and are written only when non-null.
     */
    private String key1;

    private String key2;

    private String stringValuePhonetic;

    private String key1Phonetic;

    private String key2Phonetic;

    /// <summary>
    /// Initializes a new instance of the <see cref="IndexMarkElement"/> class.
    /// </summary>
    public IndexMarkElement(){
        this.initialize();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="IndexMarkElement"/> class.
    /// </summary>
    /// <param name="reader">An XML reader used to initialize this instance.</param>
    public IndexMarkElement(XmlReader reader){
        this.load(reader);
    }

        /**
         * Matches by attrLocalName first and by getAttributeName as a fallback. The last occurrence of a
         * repeated attribute wins, and unknown names are ignored.
         */
        private void readAttributes(XmlReader reader) {
        while (reader.nextAttribute()) {
            if ("xmlns".equals(reader.attrPrefix())) {
                continue;
            }
            boolean isParsed = true;
            String attributeName = reader.attrLocalName();
            switch (keywordNames.indexOf(attributeName)) {
                case 0:
                    this.stringValue = reader.attrValue();
                    break;

                case 1:
                    this.key1 = reader.attrValue();
                    break;

                case 2:
                    this.key2 = reader.attrValue();
                    break;

                case 3:
                    this.stringValuePhonetic = reader.attrValue();
                    break;

                case 4:
                    this.key1Phonetic = reader.attrValue();
                    break;

                case 5:
                    this.key2Phonetic = reader.attrValue();
                    break;

                case 6:
                    // Converted through XmlConvertOps.readBoolean rather than compared as text, so
                    // that converter's rules decide which spellings count as true.
                    this.mainEntry = com.aspose.slides.ms.System.Xml.XmlConvertOps.readBoolean( reader.attrValue());
                    break;

                default:
                    isParsed = false;
                    break;
            }
            if (!isParsed) {
                // Retried with the qualified name; the same seven cases apply, and anything else
                // is ignored.
                attributeName = getQualifiedName(reader);
                switch (keywordNames.indexOf(attributeName)) {
                    case 0:
                        this.stringValue = reader.attrValue();
                        break;

                    case 1:
                        this.key1 = reader.attrValue();
                        break;

                    case 2:
                        this.key2 = reader.attrValue();
                        break;

                    case 3:
                        this.stringValuePhonetic = reader.attrValue();
                        break;

                    case 4:
                        this.key1Phonetic = reader.attrValue();
                        break;

                    case 5:
                        this.key2Phonetic = reader.attrValue();
                        break;

                    case 6:
                        this.mainEntry = com.aspose.slides.ms.System.Xml.XmlConvertOps.readBoolean( reader.attrValue());
                        break;
                }
            }
        }
        reader.returnToElement();
    }

    @Override
    protected void reset() {
                // The string fields get no reset here; on a new instance they start null.
                this.mainEntry = false;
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
        // A set flag means the skip already advanced the reader, so nextNode is skipped for that
        // turn unless the reader is at its end.
        while ((hasKeyName && !reader.hasReachedEnd()) || reader.nextNode()) {
            hasKeyName = false;
            // 15: end element, 1: element
            if (reader.currentNodeType() == XmlReaderCore.END_ELEMENT && com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), topElement)) {
                break;
            }
            if (reader.currentNodeType() == XmlReaderCore.ELEMENT) {
                String elementName = reader.currentLocalName();
                // Every child element takes the default and is skipped whole; text nodes match
                // neither branch and are ignored.
                switch (keywordNames.indexOf(elementName)) {
                    default:
                        reader.skipSubtree();
                        hasKeyName = true;
                        break;
                }
            }
        }
    }

    @Override
    public void writeContent(String elementName, XmlWriter writer, String elementNamespace) {
        String attributeValue = null;
        writer.writeStartElement(elementName, elementNamespace, null);

        // No null check here, whereas each attribute below is guarded.
        writer.writeAttribute("text:string-value", this.stringValue);

        // attributeValue is reused to hold each optional attribute in turn.
        attributeValue = this.key1;
        if (attributeValue != null) {
            writer.writeAttribute("text:key1", attributeValue);
        }

            attributeValue = this.key2;
            if (attributeValue != null) {
                writer.writeAttribute("text:key2", attributeValue);
            }

                attributeValue = this.stringValuePhonetic;
                if (attributeValue != null) {
                    writer.writeAttribute("text:string-value-phonetic", attributeValue);
                }

                    attributeValue = this.key1Phonetic;
                    if (attributeValue != null) {
                        writer.writeAttribute("text:key1-phonetic", attributeValue);
                    }

                        attributeValue = this.key2Phonetic;
                        if (attributeValue != null) {
                            writer.writeAttribute("text:key2-phonetic", attributeValue);
                        }

            attributeValue = null;
            // A false flag, including one read from main-entry="false", produces no attribute, so
            // false is written as absence.
            if (this.mainEntry) {
                attributeValue = this.mainEntry ? "true" : "false";
                writer.writeAttribute("text:main-entry", attributeValue);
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
