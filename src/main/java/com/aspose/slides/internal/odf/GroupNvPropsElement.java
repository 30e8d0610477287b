/*
 * Holds the two non-visual property children of a group shape, cNvPr and cNvGrpSpPr, and exposes
 * them through the NonVisualPropsBase getters. It reads both from XML and writes them back under
 * the dsp prefix. Both are required on output, so createChildren gives a newly built instance
 * empty defaults for each.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.xml.PartXmlWriter;
import com.aspose.slides.ms.System.Xml.ParserXmlReader;
import com.aspose.slides.ms.System.StringOps;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class GroupNvPropsElement extends NonVisualPropsBase {
    private static final NameIndex elementNames;

    static {
        // cNvPr maps to case 0 and cNvGrpSpPr maps to case 1 in readContent.
        elementNames = new NameIndex("cNvPr", "cNvGrpSpPr");
    }

    private CNvPrElement cNvPrElement;

    @Override
    public CNvGrpSpPrElement getGroupProps() {
        return cNvGrpSpPrElement;
    }

    private CNvGrpSpPrElement cNvGrpSpPrElement;

    @Override
    public CNvPrElement getNvProps() {
        return cNvPrElement;
    }

    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void reset() {

    }

    /**
     * Reads children up to the end tag matching the starting element's local name. A repeated
     * child replaces the earlier one, unknown children are skipped whole, and a self-closing
     * element keeps the current values.
     */
    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.currentLocalName();

        readAttributes(reader);

        if (reader.isSelfClosing()) {
            return;
        }

        boolean search = false;

        // After a skipped element the reader already stands on the next node, so it is not read again.
        while ((search && !reader.hasReachedEnd() || reader.nextNode()) &&
                !(reader.currentNodeType() == XmlReaderCore.END_ELEMENT && StringOps.textEquals(reader.currentLocalName(), elementName))) {
            search = false;

            switch (reader.currentNodeType()) {
                case XmlReaderCore.ELEMENT:
                    switch (elementNames.indexOf(reader.currentLocalName())) {
                        case 0:
                            cNvPrElement = new CNvPrElement(reader);
                            break;
                        case 1:
                            cNvGrpSpPrElement = new CNvGrpSpPrElement(reader);
                            break;
                        default:
                            reader.skipSubtree();
                            search = true;
                            break;
                    }

                    break;
            }
        }
    }

    /**
     * Writes cNvPr first, then cNvGrpSpPr, neither with a null check, so both must be set. The dsp
     * prefix is fixed regardless of nsPrefix.
     */
    @Override
    public void writeContent(String nsPrefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(nsPrefix, elementName, null);

        cNvPrElement.writeContent("dsp", writer, "cNvPr");
        cNvGrpSpPrElement.writeContent("dsp", writer, "cNvGrpSpPr");

        writer.writeEndElement();
    }

    public GroupNvPropsElement() {
        initialize();
    }

    public GroupNvPropsElement(XmlReader reader) {
        load(reader);
    }

    /**
     * Supplies the defaults that writeContent relies on for instances not loaded from XML.
     */
    @Override
    protected void createChildren() {
        cNvPrElement = new CNvPrElement();
        cNvGrpSpPrElement = new CNvGrpSpPrElement();
    }

    @Override
    protected void initDelegates() {

    }
}
