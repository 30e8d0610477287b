package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;


/**
 * Element with a condition, an optional tri-state is-hidden flag, and text content collected from
 * its text and whitespace nodes.
 */
public class HiddenConditionElement extends com.aspose.slides.internal.odf.ElementBase
{
    private static final com.aspose.slides.internal.util.FormatNameTable conditionKey
                                   = new com.aspose.slides.internal.util.FormatNameTable(

                "text:condition"
            , "text:is-hidden"
        );

    private String condition;

    /**
     * -1 means unset. On output, 1 becomes "true" and any other value becomes "false".
     */
    private byte isHidden;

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


        /**
         * Either name form matches, and a repeated attribute keeps its last value.
         */
        private void readAttributes(XmlReader reader) {
        while (reader.aG_()) {
            if ("xmlns".equals(reader.void__2())) {
                continue;
            }
            boolean isParsed = true;
            String attributeName = reader.goto__2();
            switch (conditionKey.indexOf(attributeName)) {
                case 0:
                    this.condition = reader.catch__2();
                    break;

                case 1:
                    this.isHidden = parseTriState(reader.catch__2());
                    break;

                default:
                    isParsed = false;
                    break;
            }
            if (!isParsed) {
                attributeName = getQualifiedName(reader);
                switch (conditionKey.indexOf(attributeName)) {
                    case 0:
                        this.condition = reader.catch__2();
                        break;

                    case 1:
                        this.isHidden = parseTriState(reader.catch__2());
                        break;
                }
            }
        }
        reader.aH_();
    }

    @Override
    protected void reset() {
                // -1 keeps is-hidden out of the output when the attribute was absent.
                this.isHidden = -1;
    }

    @Override
    protected void readContent(XmlReader reader) {
        String topElement = reader.long__2();
        this.readAttributes(reader);
        if (reader.float__2()) {
            return;
        }
        // Set after a skip, which has already moved the reader to the next node.
        boolean hasKeyName = false;
        while ((hasKeyName && !reader.while__2()) || reader.aI_()) {
            hasKeyName = false;
            // 15: end element, 1: element
            if (reader.else__2() == 15 && com.aspose.slides.ms.System.StringOps.new__5(reader.long__2(), topElement)) {
                break;
            }
            // Child elements are skipped, but the text nodes on either side of them are still
            // appended to hiddenText in document order. hiddenText starts null.
            if (reader.else__2() == 1) {
                String elementName = reader.long__2();
                switch (conditionKey.indexOf(elementName)) {
                    default:
                        reader.import__2();
                        hasKeyName = true;
                        break;
                }
            } else if (reader.else__2() == 3 || reader.else__2() == 13 || reader.else__2() == 14) {
                // 3: text, 13: whitespace, 14: significant whitespace
                this.hiddenText = com.aspose.slides.ms.System.StringOps.do__32(this.hiddenText, reader.catch__2());
            }
        }
    }

    @Override
    public void writeContent(String elementName, XmlWriter writer, String elementNamespace) {
        String attributeValue = null;
        writer.writeStartElement(elementName, elementNamespace, null);

        // condition is written even when null.
        writer.writeAttribute("text:condition", this.condition);

        attributeValue = null;
        if (this.isHidden != -1) {
            attributeValue = this.isHidden == (byte) 1 ? "true" : "false";
            writer.writeAttribute("text:is-hidden", attributeValue);
        }

                // Written after all attributes, since text content closes the start tag. Null text
                // writes nothing and leaves an empty element.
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
