/*
 * Holds one int read from the "val" attribute and writes it back as an empty element. reset sets
 * the value to -1, readAttributes overwrites it from "val", and writeContent emits "val" through
 * formatInt only for values other than -1. Child elements are skipped until the element's own end
 * tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.PartXmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.ByRefParsingReader;
import com.aspose.slides.ms.System.Xml.Int32;

// Element data with an int "val" attribute; -1 means the attribute is not set.
public class IntValueElement4 extends ElementBase {
    private int value;

    private static final FormatNameTable valAttribute = new FormatNameTable("val");

    public IntValueElement4() {
        initialize();
    }

    public IntValueElement4(XmlReader reader)
    {
        load(reader);
    }


    @Override
    protected void initDelegates()
    {

    }



    private void readAttributes(XmlReader _reader) {
        while (_reader.moveToNextAttribute()) {
            if ("xmlns".equals(_reader.getPrefix())) continue;

            boolean parsed = false;

            // Matches by plain name first; the block below retries with the qualified name.
            switch (valAttribute.indexOf(_reader.getName())) {
                case 0: {
                    // If the element has no "val" attribute, the -1 from reset is kept.
                    value = Int32.parseInt(_reader.getValue());
                    parsed = true;
                } break;
            }

            if (!parsed) {
                parsed = false;

                switch (valAttribute.indexOf(getQualifiedName(_reader))) {
                    case 0: {
                        value = Int32.parseInt(_reader.getValue());
                        parsed = true;
                    } break;
                }
            }
        }

        _reader.moveToElement();
    }




    @Override
    protected void reset() {
        value = -1;
    }

    @Override
    protected void readContent(XmlReader reader) {
        String name = reader.getLocalName();

        readAttributes(reader);

        // An empty element has no content or end tag to consume.
        if (reader.isEmptyElement()) {
            return;
        }

        // set after a skip, which already moves the reader to the next node
        boolean parsed = false;

        // Skipped children already advance the reader, so read is called only when nothing was
        // skipped. The loop ends at the matching end tag or when read returns false.
        while (true) {
            if (!parsed || reader.isEof()) {
                if (!reader.read()) {
                    break;
                }
            }

            parsed = false;

            // node type 15: end element
            if (reader.getNodeType() == 15 &&
                    StringUtil.areEqual(reader.getLocalName(), name)) {
                break;
            }

            switch (reader.getNodeType()) {
                case 1: { // element
                    switch (valAttribute.indexOf(reader.getLocalName())) {

                    }

                    reader.skip();
                    parsed = true;
                }
                break;
            }
        }
    }

    @Override
    public void writeContent(String nspace, XmlWriter writer, String tagName) {
        writer.writeStartElement(nspace, tagName, null);

        // For example, val="5" is written back as val="5". A parsed val="-1" is indistinguishable
        // from the unset state and is left out, the same as a missing attribute.
        if (this.value != -1) writer.writeAttributeString("val", Int32.formatInt(this.value));

        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {

    }

    /**
     * These delegate bases declare no members of their own.
     */
    public abstract static class Setter extends DelegateBase {
    }


    public abstract static class Adder extends DelegateBase {
    }
}
