/*
 * Reads a category entry with a string "type" attribute and an unsigned 32-bit "pri" attribute,
 * and writes both back. Attributes are matched by plain name, then by qualified name. Child
 * elements are skipped until the element's own end tag. writeContent emits both attributes
 * unconditionally, formatting pri with formatUInt.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.Int32;

public class CategoryElement extends ElementBase {
    private String type;
    /**
     * Held in a long so the whole unsigned range, 0 to 4294967295, fits without going negative.
     */
    private long pri;

    /**
     * Index 0 is "type" and index 1 is "pri". The case labels in readAttributes depend on this
     * order.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("type", "pri");

    public CategoryElement() {
        initialize();
    }

    public CategoryElement(XmlReader reader)
    {
        load(reader);
    }

    
    @Override
    protected void reset()
    {

    }



    private void readAttributes(XmlReader _reader) {
        while (_reader.moveToNextAttribute()) {
            if ("xmlns".equals(_reader.getPrefix())) continue;

            boolean parsed = false;

            switch (attributeNames.indexOf(_reader.getName())) {
                case 0: {
                    type = _reader.getValue();
                    parsed = true;
                } break;
                case 1: {
                    // unsigned 32-bit value
                    pri = Int32.parseUInt(_reader.getValue()) & 0xffffffffL;
                    parsed = true;
                } break;
            }

            if (!parsed) {
                parsed = false;

                // Fallback match on the qualified name, used only when the plain name missed the
                // table.
                switch (attributeNames.indexOf(getQualifiedName(_reader))) {
                    case 0: {
                        type = _reader.getValue();
                        parsed = true;
                    } break;
                    case 1: {
                        pri = Int32.parseUInt(_reader.getValue()) & 0xffffffffL;
                        parsed = true;
                    } break;
                }
            }
        }

        // Returns from the attribute nodes to the element, so isEmptyElement and the content loop
        // see the element itself.
        _reader.moveToElement();
    }


    @Override
    protected void createChildren() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String name = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) return;

        // set after a skip, which already moves the reader to the next node
        boolean parsed = false;

        // No child element is stored. Each one is skipped whole until this element's end tag or
        // the end of input.
        while (true) {
            if (!parsed || reader.isEof())
            {
                if (!reader.read()) break;
            }

            parsed = false;

            // node type 15: end element
            if (reader.getNodeType() == 15 &&
                    StringUtil.areEqual(reader.getLocalName(), name))
                break;

            switch (reader.getNodeType()) {
                case 1: // element
                {
                    switch (attributeNames.indexOf(reader.getLocalName())) {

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

        // Both attributes are emitted every time, with no default check, unlike the value elements
        // that omit their defaults.
        writer.writeAttributeString("type", this.type);
        writer.writeAttributeString("pri", Int32.formatUInt(this.pri));

        writer.writeEndElement();
    }

    @Override
    protected void initDelegates()
    {

    }

    /**
     * Returns the "type" text exactly as it was read from the attribute.
     */
    public final String getType() {
        return type;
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
