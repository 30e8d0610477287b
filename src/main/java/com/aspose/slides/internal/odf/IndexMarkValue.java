/*
 * Reads and writes an ODF element holding three attributes: text:string-value, text:outline-level
 * and text:index-name. readContent pulls them in through readAttributes and then skips the body,
 * so neither child elements nor text are kept. reset gives outlineLevel the marker 4294967295,
 * meaning no level was set, and writeContent writes text:outline-level only when the level differs
 * from that marker. The string value and index name are written whether or not they were read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.xml.XmlWriterHelper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class IndexMarkValue extends ElementBase {
    /**
     * The cases in readAttributes use 0 for text:string-value, 1 for text:outline-level and 2 for
     * text:index-name, so the order of this list matters.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable(
        "text:string-value",
        "text:outline-level",
        "text:index-name"
    );

    private String stringValue;
    private String indexName;
    /**
     * Values from input are masked to 32 bits, so they range from 0 to 4294967295, and the top of
     * that range doubles as the not-set marker.
     */
    private long outlineLevel; // 4294967295 when not set

    public IndexMarkValue() {
        initialize();
    }

    public IndexMarkValue(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    @Override
    protected void createChildren() {
    }


    @Override
    protected void initDelegates() {
    }

    //[Xml attribute | string-value ]
    //  string stringValue
    //[Xml attribute | outline-level ]
    //  long outlineLevel - default
    //[Xml attribute | index-name ]
    //  string indexName
    private void readAttributes(final com.aspose.slides.ms.System.Xml.XmlReader reader) {

        // Each attribute is visited once, and xmlns declarations are passed over.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean isValueParsed = false;

            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    stringValue = reader.getValue();
                    isValueParsed = true;
                    break;
                case 1:
                    // Masking with 0xffffffffL keeps the low 32 bits as a non-negative long; "2"
                    // stays 2, while "4294967295" becomes the not-set marker and so is dropped on
                    // write.
                    outlineLevel = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    isValueParsed = true;
                    break;
                case 2:
                    indexName = reader.getValue();
                    isValueParsed = true;
                    break;
            }
            // The name from getQualifiedName is tried only after the raw name failed; attributes
            // matching neither table entry are ignored.
            if (!isValueParsed) {
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                    case 0:
                        stringValue = reader.getValue();
                        break;
                    case 1:
                        outlineLevel = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 2:
                        indexName = reader.getValue();

                }
            }
        }

        // Leaves the reader on the element node again, where readContent expects it.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // Outline level starts as not set until an attribute supplies one.
        outlineLevel = 4294967295L;
    }

    @Override
    protected void readContent(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        final String elementName = reader.getLocalName();
        readAttributes(reader);
        // Empty elements have no body to walk.
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so read() is only called otherwise
        for (boolean skipped = false; true; ) {
            // Once skip has moved the reader forward, the next node is examined without calling
            // read, unless the skip reached end of file.
            if ((skipped && !reader.isEof()) || reader.read()) {
                skipped = false;
                switch (reader.getNodeType()) {
                    case 1:
                        // No child name is matched, so every child element is skipped with its
                        // subtree.
                        switch (attributeNames.indexOf(reader.getLocalName())) {
                        }

                        // skip "not parsed" start element
                        reader.skip();
                        skipped = true;
                        continue;

                    case 15:
                        // The loop ends at the end tag bearing this element's local name.
                        if (StringUtil.areEqual(reader.getLocalName(), elementName)) {
                            break;
                        }
                        continue;

                    default:
                        // Text nodes fall here and are discarded along with every other unhandled
                        // node kind.
                        continue;
                }
            }
            break;
        }

    }

    @Override
    public void writeContent(final String prefix, final XmlWriter helper, final String localName) {
        helper.writeStartElement(prefix, localName, null);

        //<attribute | stringValue >
        helper.writeAttributeString("text:string-value", stringValue);
        //<attribute | outlineLevel >
        if (this.outlineLevel != 4294967295L) {
            helper.writeAttributeString("text:outline-level", XmlConvert.toString(this.outlineLevel));
        }
        //<attribute | indexName >
        helper.writeAttributeString("text:index-name", indexName);
        helper.writeEndElement();
    }

}
