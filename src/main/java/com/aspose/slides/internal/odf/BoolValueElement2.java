/*
 * Holds one boolean taken from the element's "val" attribute and writes it back as an empty
 * element. readContent walks the attributes first, then skips any child content until the
 * element's own end tag. writeContent emits "val" as "1" only when the flag is true, so a false
 * value round-trips as an element with no attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.Int32;

public class BoolValueElement2 extends ElementBase {
    /**
     * Starts false through createChildren and changes only when a "val" attribute is parsed.
     */
    private boolean value;

    private static final FormatNameTable valAttribute = new FormatNameTable("val");

    public BoolValueElement2() {
        initialize();
    }

    public BoolValueElement2(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {

    }



    /**
     * Each attribute is matched first by its plain name and, if that misses, by the qualified name
     * from getQualifiedName. Namespace declarations with the "xmlns" prefix are ignored.
     * moveToElement at the end returns the reader from the attribute nodes to the element, so
     * readContent can test isEmptyElement and read the children.
     */
    private void readAttributes(XmlReader _reader) {
        while (_reader.moveToNextAttribute()) {
            if ("xmlns".equals(_reader.getPrefix())) continue;

            boolean parsed = false;

            // Index 0 is "val", the only name in the table.
            switch (valAttribute.indexOf(_reader.getName())) {
                case 0: {
                    value = Int32.parseBoolean(_reader.getValue());
                    parsed = true;
                } break;
            }

            if (!parsed) {
                parsed = false;

                switch (valAttribute.indexOf(getQualifiedName(_reader))) {
                    case 0: {
                        value = Int32.parseBoolean(_reader.getValue());
                        parsed = true;
                    } break;
                }
            }
        }

        _reader.moveToElement();
    }


    @Override
    protected void createChildren() {
        value = false;
    }

    @Override
    protected void readContent(XmlReader reader) {
        String name = reader.getLocalName();

        readAttributes(reader);

        // An empty element has no end tag, so reading on would walk into the parent's content.
        if (reader.isEmptyElement()) return;

        // set after a skip, which already moves the reader to the next node
        boolean parsed = false;

        // Each child element is skipped whole, so its inner end tags never reach the end-tag
        // check. Text and other node types fall through, and the loop reads on. The loop stops at
        // this element's end tag or when read returns false.
        while (true) {
            if (!parsed || reader.isEof()) {
                if (!reader.read()) break;
            }

            parsed = false;

            // node type 15: end element
            if (reader.getNodeType() == 15 &&
                    StringUtil.areEqual(reader.getLocalName(), name))
                break;

            switch (reader.getNodeType()) {
                case 1: { // element
                    switch (valAttribute.indexOf(reader.getLocalName())) {

                    }

                    reader.skip();
                    parsed = true;
                } break;

            }
        }
    }

    @Override
    public void writeContent(String nspace, XmlWriter writer, String tagName) {
        writer.writeStartElement(nspace, tagName, null);

        // False is expressed by leaving "val" out, which matches the default that createChildren
        // sets.
        if (this.value) writer.writeAttributeString("val", this.value ? "1" : "0");

        writer.writeEndElement();
    }

    @Override
    protected void initDelegates()
    {

    }

    public final boolean getValue() {
        return value;
    }



    public abstract static class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }


    public abstract static class Adder extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
