/*
 * Holds a display mode, an outline level and the element's text. readAttributes turns text:display
 * into an int through DisplayFlagConverter and turns text:outline-level into an unsigned 32-bit
 * value kept in a long. readContent then skips child elements and gathers text and whitespace into
 * content. writeContent converts both values back, always writes both attributes, and follows them
 * with the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SectionVisibility extends ElementBase {
    private int display;
    /**
     * Stored in a long so that the full unsigned 32-bit range, up to 4294967295, fits without a
     * sign.
     */
    private long outlineLevel;
    private String content;
    private static final FormatNameTable displayAttrs = new FormatNameTable(new String[]{"text:display", "text:outline-level"});

    public SectionVisibility() {
        initialize();
    }

    public SectionVisibility(XmlReader xmlReader) {
        load(xmlReader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix())) {
                int index = displayAttrs.indexOf(reader.getName());
                boolean handled = true;
                if (index != 0) {
                    if (index != 1) {
                        handled = false;
                    } else {
                        // The mask keeps only the low 32 bits as a non-negative long. For example,
                        // an unsigned value returned as the signed int -1 becomes 4294967295.
                        this.outlineLevel = XmlConvert.parseUInt32(reader.getValue()) & 4294967295L;
                    }
                } else {
                    this.display = DisplayFlagConverter.parse(reader.getValue());
                }
                if (!handled) {
                    int fallbackIndex = displayAttrs.indexOf(getQualifiedName(reader));
                    if (fallbackIndex != 0) {
                        if (fallbackIndex == 1) {
                            this.outlineLevel = XmlConvert.parseUInt32(reader.getValue()) & 4294967295L;
                        }
                    } else {
                        this.display = DisplayFlagConverter.parse(reader.getValue());
                    }
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // Only display is reset. outlineLevel keeps its field value, which is 0 for a new object
        // unless readAttributes sets it.
        this.display = 0;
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
                    displayAttrs.indexOf(reader.getLocalName());
                    reader.skip();
                    skipped = true;
                } else {
                    if (reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 14) {
                        // Consecutive text and whitespace nodes are concatenated in document
                        // order.
                        this.content = StringUtil.append(this.content, reader.getValue());
                    }
                    skipped = false;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, (String) null);
        writer.writeAttribute("text:display", DisplayFlagConverter.toXmlValue(this.display));
        // This is written even when the input lacked text:outline-level, so the current field
        // value, for example 0, appears in the output.
        writer.writeAttribute("text:outline-level", XmlConvert.formatUInt32(this.outlineLevel));
        if (this.content != null) {
            writer.writeString(this.content);
        }
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }
}
