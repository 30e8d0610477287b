/*
 * Carries a text:ref-name reference, a text:reference-format value converted by
 * ReferenceFormatConverter, and the element's text. readContent reads both attributes, skips child
 * elements whole and collects text and whitespace nodes into content. writeContent writes ref-name
 * only when it is set and reference-format only when it is nonzero, then writes the text. The
 * value 0, which reset restores, therefore serves as "no format".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SequenceReference extends ElementBase {
    /**
     * Holds the converter's int for the format. Because 0 also marks absence, a format that parses
     * to 0 is not written back.
     */
    private int referenceFormat;
    private String refName;
    private String content;
    private static final FormatNameTable refAttrs = new FormatNameTable(new String[]{"text:ref-name", "text:reference-format"});

    public SequenceReference() {
        initialize();
    }

    public SequenceReference(XmlReader xmlReader) {
        load(xmlReader);
    }

    /**
     * Index 0 copies ref-name and index 1 converts the format. Unmatched names get a second try
     * through getQualifiedName before being dropped, and xmlns-prefixed attributes are skipped.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix())) {
                int index = refAttrs.indexOf(reader.getName());
                boolean handled = true;
                if (index != 0) {
                    if (index != 1) {
                        handled = false;
                    } else {
                        this.referenceFormat = ReferenceFormatConverter.parse(reader.getValue());
                    }
                } else {
                    this.refName = reader.getValue();
                }
                if (!handled) {
                    int fallbackIndex = refAttrs.indexOf(getQualifiedName(reader));
                    if (fallbackIndex != 0) {
                        if (fallbackIndex == 1) {
                            this.referenceFormat = ReferenceFormatConverter.parse(reader.getValue());
                        }
                    } else {
                        this.refName = reader.getValue();
                    }
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        this.referenceFormat = 0;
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
                    refAttrs.indexOf(reader.getLocalName());
                    reader.skip();
                    skipped = true;
                } else {
                    if (reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 14) {
                        // Text that arrives in several nodes is joined into a single content
                        // string.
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
        if (this.refName != null) {
            writer.writeAttribute("text:ref-name", this.refName);
        }
        // Skipping 0 keeps an element that was read without text:reference-format from gaining one
        // on write.
        if (!(this.referenceFormat == 0)) {
            writer.writeAttribute("text:reference-format", ReferenceFormatConverter.toXmlValue(this.referenceFormat));
        }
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
