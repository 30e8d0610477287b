/*
 * Holds the attributes and text of an element that has a condition and two alternative string
 * values. readContent reads the four attributes, skips any child element whole, and concatenates
 * text, significant-whitespace and whitespace nodes into content in document order. writeContent
 * writes the three string attributes every time, writes the current value only when it was set,
 * and then writes the collected text. currentValue is a tri-state byte in which -1, set in reset,
 * marks absence.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ConditionalField extends ElementBase {
    /**
     * The value 1 is written as "true"; every other value except -1 is written as "false".
     */
    private byte currentValue;
    private String condition;
    private String valueIfTrue;
    private String valueIfFalse;
    private String content;
    /**
     * The order fixes the indexes used by both matching passes in readAttributes: 0 is the
     * condition, 1 the value if true, 2 the value if false and 3 the current value.
     */
    private static final FormatNameTable attrNames = new FormatNameTable(new String[]{"text:condition", "text:string-value-if-true", "text:string-value-if-false", "text:current-value"});

    public ConditionalField() {
        initialize();
    }

    public ConditionalField(XmlReader xmlReader) {
        load(xmlReader);
    }

    /**
     * Each attribute is matched by its reported name, and only when that fails is getQualifiedName
     * tried, with the same index mapping. For example, an attribute matched at index 2 by either
     * route lands in valueIfFalse. Attributes with the xmlns prefix are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix())) {
                int index = attrNames.indexOf(reader.getName());
                boolean handled = true;
                if (index == 0) {
                    this.condition = reader.getValue();
                } else if (index == 1) {
                    this.valueIfTrue = reader.getValue();
                } else if (index == 2) {
                    this.valueIfFalse = reader.getValue();
                } else if (index != 3) {
                    handled = false;
                } else {
                    this.currentValue = parseTriState(reader.getValue());
                }
                if (!handled) {
                    int fallbackIndex = attrNames.indexOf(getQualifiedName(reader));
                    if (fallbackIndex == 0) {
                        this.condition = reader.getValue();
                    } else if (fallbackIndex == 1) {
                        this.valueIfTrue = reader.getValue();
                    } else if (fallbackIndex == 2) {
                        this.valueIfFalse = reader.getValue();
                    } else if (fallbackIndex == 3) {
                        this.currentValue = parseTriState(reader.getValue());
                    }
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // -1 is the "not given" marker that writeContent checks before emitting
        // text:current-value.
        this.currentValue = -1;
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (!reader.isEmptyElement()) {
            boolean skipped = false;
            // after skip() the reader already stands on the next node, so it is not read again
            while ((skipped && !reader.isEof()) || reader.read()) {
                // node type 15: end element, 1: element, 3/13/14: text and whitespace
                if (reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), elementName)) {
                    return;
                }
                if (reader.getNodeType() == 1) {
                    attrNames.indexOf(reader.getLocalName());
                    reader.skip();
                    skipped = true;
                } else {
                    // Text split across several nodes, such as "a", then whitespace, then "b", is
                    // joined into one string.
                    if (reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 14) {
                        this.content = StringUtil.append(this.content, reader.getValue());
                    }
                    skipped = false;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, (String) null);
        writer.writeAttribute("text:condition", this.condition);
        writer.writeAttribute("text:string-value-if-true", this.valueIfTrue);
        writer.writeAttribute("text:string-value-if-false", this.valueIfFalse);
        // Leaving the attribute out here keeps an element that was read without text:current-value
        // from gaining one on write.
        if (this.currentValue != -1) {
            writer.writeAttribute("text:current-value", this.currentValue == 1 ? "true" : "false");
        }
        if (this.content != null) {
            writer.writeString(this.content);
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }
}
