/*
 * Reads and writes an ODF element made only of a text:id attribute and an optional
 * text:outline-level attribute. readContent takes the attributes through readAttributes and then
 * skips the body, keeping neither child elements nor text. reset puts outlineLevel at 4294967295,
 * the largest 32-bit unsigned value, which stands for not set, and writeContent leaves out
 * text:outline-level while that value holds.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.xml.XmlWriterHelper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class IndexEntryAnchor extends ElementBase {
    /**
     * Index 0 is text:id and index 1 is text:outline-level, matching the cases in readAttributes.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable("text:id",
            "text:outline-level");

    private String id;

    private long outlineLevel; // 4294967295 when not set

    public IndexEntryAnchor() {
        initialize();
    }

    public IndexEntryAnchor(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    @Override
    protected void createChildren() {
    }


    @Override
    protected void initDelegates() {
    }

    //[Xml attribute | id ]
    //  string id - required
    //[Xml attribute | outline-level ]
    //  long outlineLevel - default
    private void readAttributes(final com.aspose.slides.ms.System.Xml.XmlReader reader) {

        // Walks each attribute once; xmlns declarations are passed over.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean isValueParsed = false;

            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    id = reader.getValue();
                    isValueParsed = true;
                    break;
                case 1:
                    // The mask keeps the low 32 bits as a non-negative long, so "3" gives 3 and
                    // "4294967295" gives 4294967295, the not-set marker.
                    outlineLevel = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    isValueParsed = true;
                    break;
            }
            // Only when the plain name found nothing is the getQualifiedName form tried;
            // attributes matching neither are ignored.
            if (!isValueParsed) {
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                    case 0:
                        id = reader.getValue();
                        break;
                    case 1:
                        outlineLevel = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;

                }
            }
        }

        // Puts the reader back on the element so readContent can test it for emptiness and read on
        // from it.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // Sets the not-set marker; any outline level read afterwards replaces it.
        outlineLevel = 4294967295L;
    }

    @Override
    protected void readContent(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        final String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has nothing more to read.
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so read() is only called otherwise
        for (boolean skipped = false; true; ) {
            if ((skipped && !reader.isEof()) || reader.read()) {
                skipped = false;
                switch (reader.getNodeType()) {
                    case 1:
                        // No child name is handled, so each child element is skipped whole.
                        switch (attributeNames.indexOf(reader.getLocalName())) {
                        }

                        // skip "not parsed" start element
                        reader.skip();
                        skipped = true;
                        continue;

                    case 15:
                        // Stops on the end tag with this element's own local name; end tags of
                        // other names are passed over.
                        if (StringUtil.areEqual(reader.getLocalName(), elementName)) {
                            break;
                        }
                        continue;

                    default:
                        // Text and every other node kind fall here and are dropped, since this
                        // element stores no content.
                        continue;
                }
            }
            break;
        }

    }

    @Override
    public void writeContent(final String prefix, final XmlWriter helper, final String localName) {
        helper.writeStartElement(prefix, localName, null);

        //<attribute | id >
        helper.writeAttributeString("text:id", id);
        //<attribute | outlineLevel >
        if (this.outlineLevel != 4294967295L) {
            // An outline level equal to 4294967295, whether from reset or read from input, is not
            // written.
            helper.writeAttributeString("text:outline-level", XmlConvert.toString(this.outlineLevel));
        }
        helper.writeEndElement();
    }

}
