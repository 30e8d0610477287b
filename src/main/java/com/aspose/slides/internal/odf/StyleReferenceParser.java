/*
 * Reads and writes an element whose only data is its "ref" attribute, kept as a string. Child
 * elements are never read: each one is skipped. Writing emits the element with "ref" only when a
 * value was found, and the element has no content.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StyleReferenceParser extends ElementBase {
    /**
     * Stays null when the element has no ref attribute; writeContent then leaves the attribute
     * out.
     */
    private String reference;

    public StyleReferenceParser() {
        initialize();
    }

    public StyleReferenceParser(XmlReader __reader) {
        load(__reader);
    }

    private void readAttributes(XmlReader __reader) {
        // Walks every attribute on the element and passes over those whose prefix is "xmlns",
        // since they are namespace declarations.
        while (__reader.moveToNextAttribute()) {
            if ("xmlns".equals(__reader.getPrefix()))
                continue;
            boolean __atRoot = true;
            // Position 0 in refNames means the attribute's name is exactly "ref", and its value is
            // kept. Any other name goes to the qualified-name check below.
            if (this.refNames.indexOf(__reader.getName()) != 0) {
                __atRoot = false;
            } else {
                this.reference = __reader.getValue();
            }
            // Falls back to the name resolved by the base class when the plain name did not match.
            if (!__atRoot && this.refNames.indexOf(getQualifiedName(__reader)) == 0) {
                this.reference = __reader.getValue();
            }
        }
        // Puts the reader back on the element, so the empty check and the child loop in
        // readContent start from the element rather than from its last attribute.
        __reader.moveToElement();
    }

    @Override
    protected void reset() { }

    @Override
    protected void readContent(XmlReader __reader) {
        // Keeps the element's own name so the loop can find this element's closing node.
        String __nodeName = __reader.getLocalName();
        this.readAttributes(__reader);
        if (__reader.isEmptyElement())
            return;
        // After a skipped child the reader already stands on the next node; it reads on only at the end of input.
        boolean __isEmptyElement = false;
        while ((__isEmptyElement && !__reader.isEof()) || __reader.read()) {
            __isEmptyElement = false;
            int __nodeType = __reader.getNodeType();
            if (__nodeType == 15 && Strings.areEqual(__reader.getLocalName(), __nodeName)) break;
            if (__nodeType != 1)
                continue;
            // The switch has only a default branch, so every child element is skipped, even one
            // named "ref".
            switch (this.refNames.indexOf(__reader.getLocalName())) {
                default:
                    __reader.skip();
                    __isEmptyElement = true;
                    break;
            }
        }
    }

    private static final FormatNameTable refNames = new FormatNameTable(new String[]{"ref"});

    @Override
    public void writeContent(String __prefix, XmlWriter __writer, String __name) {
        __writer.writeStartElement(__prefix, __name, null);
        // The attribute is written without a prefix, and only when a reference was read.
        if (this.reference != null)
            __writer.writeAttributeString("ref", this.reference);
        // With no content written, the element is closed right after its attribute.
        __writer.writeEndElement();
    }

    @Override
    protected void createChildren() { }

    @Override
    protected void initDelegates() { }
}
