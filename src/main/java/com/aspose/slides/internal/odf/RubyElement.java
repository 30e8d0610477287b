/*
 * Holds a ruby's three parts: properties, ruby text and base text, each from the child element of
 * that name. While reading, each known child replaces the field for its name, and unknown children
 * are skipped. writeContent always writes all three in the fixed order rubyPr, rt, rubyBase and
 * checks none for null, so all three fields must be set before writing. createChildren fills each
 * one with an empty element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;

public class RubyElement extends ElementBase2 {
    private static final FormatNameTable elementNames = new FormatNameTable("rubyPr", "rt", "rubyBase");

    public RubyElement() {
        initialize();
    }

    public RubyElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // skip() already moves the reader on, so read only when nothing was skipped
        for (boolean isFirstNodeRead = false; isFirstNodeRead && !reader.isEOF() || reader.read(); ) {
            isFirstNodeRead = false;
            if (reader.getNodeType() == 15
                    && StringExtensions.areEqual(reader.getLocalName(), name)) {
                break;
            }

            switch (reader.getNodeType()) {
                case 1:
                    // If the same child name appears twice, the later element replaces the earlier
                    // one in its field.
                    switch (elementNames.getIndex(reader.getLocalName())) {
                        case 0:
                            rubyPr = new RubyPrElement(reader);
                            break;

                        case 1:
                            // rt and rubyBase use the same content type; only the field they are
                            // stored in tells them apart.
                            rt = new RubyContentElement(reader);
                            break;

                        case 2:
                            rubyBase = new RubyContentElement(reader);
                            break;

                        default:
                            reader.skip();
                            isFirstNodeRead = true;
                            break;
                    }

                    break;
            }
        }
    }

    private RubyPrElement rubyPr;
    private RubyContentElement rubyBase;
    private RubyContentElement rt;

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // The names are hard-coded and the order is fixed, regardless of how the children were
        // ordered in the input.
        rubyPr.writeContent("w", writer, "rubyPr");
        rt.writeContent("w", writer, "rt");
        rubyBase.writeContent("w", writer, "rubyBase");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
        // Supplies empty parts so that writeContent can run on a newly built ruby that has no
        // input.
        rubyPr = new RubyPrElement();
        rt = new RubyContentElement();
        rubyBase = new RubyContentElement();
    }

    @Override
    protected void initDelegates() {

    }

}
