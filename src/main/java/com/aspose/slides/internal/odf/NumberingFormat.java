/*
 * Keeps a numbering format string, a letter-sync flag and the element's text. readContent reads
 * the two style attributes, skips child elements whole, and appends text and whitespace nodes to
 * content. writeContent writes each attribute only when it has a value, then writes the text.
 * letterSync is a tri-state byte in which -1, set in reset, means the attribute was absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

public class NumberingFormat extends ElementBase {
    private String numFormat;
    /**
     * Written as "true" only when the value is 1; any other value except -1 becomes "false".
     */
    private byte letterSync;
    private String content;
    private static final FormatNameTable formatAttrs = new FormatNameTable(new String[]{"style:num-format", "style:num-letter-sync"});

    public NumberingFormat() {
        initialize();
    }

    public NumberingFormat(XmlReader xmlReader) {
        load(xmlReader);
    }

    /**
     * Index 0 stores the format string as given and index 1 parses the flag. Anything else is
     * retried under getQualifiedName with the same mapping, and attributes that still do not match
     * are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix())) {
                int index = formatAttrs.indexOf(reader.getName());
                boolean handled = true;
                if (index != 0) {
                    if (index != 1) {
                        handled = false;
                    } else {
                        this.letterSync = parseTriState(reader.getValue());
                    }
                } else {
                    this.numFormat = reader.getValue();
                }
                if (!handled) {
                    int fallbackIndex = formatAttrs.indexOf(getQualifiedName(reader));
                    if (fallbackIndex != 0) {
                        if (fallbackIndex == 1) {
                            this.letterSync = parseTriState(reader.getValue());
                        }
                    } else {
                        this.numFormat = reader.getValue();
                    }
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // The -1 sentinel lets writeContent omit num-letter-sync when the source had none. The
        // byte default 0 would instead be written as "false".
        this.letterSync = -1;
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
                    formatAttrs.indexOf(reader.getLocalName());
                    reader.skip();
                    skipped = true;
                } else {
                    // Adjacent text and whitespace nodes are concatenated into one string; for
                    // example, "1" followed by "." gives "1.".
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
        // numFormat stays null unless the attribute was read, so the attribute is left out rather
        // than written empty.
        if (this.numFormat != null) {
            writer.writeAttribute("style:num-format", this.numFormat);
        }
        if (this.letterSync != -1) {
            writer.writeAttribute("style:num-letter-sync", this.letterSync == 1 ? "true" : "false");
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
