/*
 * Reads an element whose only recognized child is a frame, and writes it back with that frame as
 * draw:frame inside the outer element. The constructor that takes a reader passes it to load, and
 * the no-argument constructor calls initialize instead. readContent walks the children up to the
 * end tag that has the starting element's local name. It keeps the last frame child and skips all
 * other children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class FrameParser extends ElementBase {
    private final static com.aspose.slides.internal.util.FormatNameTable frameNames = new com.aspose.slides.internal.util.FormatNameTable("frame");
    public FrameParser() {
        initialize();
    }

    public FrameParser(XmlReader reader) {
        load(reader);
    }

    /**
     * writeContent uses this directly, so it must be set by createChildren or by a frame child
     * before writing.
     */
    private OdfDrawFrameElement frame;

    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elemName = reader.currentLocalName();

        readAttributes(reader);
        // A self-closing element has no end tag, so the loop would otherwise consume the parent's
        // following nodes.
        if (reader.isSelfClosing())
            return;

        // after a skip the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.hasReachedEnd() || reader.nextNode())
                && (reader.currentNodeType() != XmlReaderCore.END_ELEMENT || !com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), elemName))) {
            skipped = false;
            switch (reader.currentNodeType()) {
                case XmlReaderCore.ELEMENT:
                    switch (frameNames.getIndex(reader.currentLocalName())) {
                        case 0:
                            // Each frame child replaces the previous one, so only the last frame
                            // is kept.
                            frame = new OdfDrawFrameElement(reader);
                            break;
                        default:
                            reader.skipSubtree();
                            skipped = true;
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        frame.writeContent("draw", writer, "frame");

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
        frame = new OdfDrawFrameElement();
    }

    @Override
    protected void initDelegates() {

    }
}
