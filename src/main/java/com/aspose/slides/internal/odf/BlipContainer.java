/*
 * Wraps a single blip child element. readContent parses a "blip" child into a BlipElementData and
 * skips every other child. writeContent writes the wrapper element with that blip inside, under
 * the "a" prefix. createChildren supplies an empty BlipElementData for the container to write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;

public class BlipContainer extends ElementBase {


    private static final FormatNameTable elementNames = new FormatNameTable("blip");
    private BlipElementData blip;


    public BlipContainer() {
        initialize();
    }

    public BlipContainer(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Reads nothing, because this element carries no attributes; unlike the other readAttributes
     * it never moves the reader, so the reader stays on the element.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }


    public final BlipElementData getBlip() {
        return blip;
    }


    @Override
    protected void reset() {

    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String ownerElementName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipRead = false;
        do {
            if (!skipRead || reader.isEof()) {
                if (!reader.read()) {
                    break;
                }
            }

            skipRead = false;
            if ((reader.getNodeType() == 15) && (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), ownerElementName))) {
                break;
            }

            if (reader.getNodeType() == 1) {
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // A later blip element replaces an earlier one, so only the last one read
                        // is kept.
                        blip = new BlipElementData(reader);
                        break;
                    default:
                        // Any other child is skipped with its subtree, and skip leaves the reader
                        // on the node that follows.
                        reader.skip();
                        // skip() already moved the reader to the next node
                        skipRead = true;
                        break;
                }

            }
        } while (true);
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String ns) {

        // The blip is written inside without a null check, so it must be set, either by
        // createChildren or by a parsed blip element.
        writer.writeStartElement(prefix, ns, null);

        //Elements
        this.blip.writeContent("a", writer, "blip");

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {

        blip = new BlipElementData();

    }


    @Override
    protected void initDelegates() {

    }
}
