/*
 * Holds the single target point of a straight-line path step. Reading replaces the point with one
 * built from each pt child and skips every other child. Writing emits the element with that point
 * as its only child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringUtil;

public class LineTo extends ElementBase2 {
    private static final com.aspose.slides.internal.util.FormatNameTable ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.FormatNameTable("pt");
    /**
     * Set to a fresh default point by createChildren and replaced by each pt child that is read,
     * so when there are several pt children the last one is kept.
     */
    private PointElement point;

    public LineTo() {
        initialize();
    }

    public LineTo(XmlReader reader) {
        load(reader);
    }

    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String localName = reader.getLocalName();
        boolean skipped = false;
        readAttributes(reader);
        boolean isEmpty = reader.isEmptyElement();
        if (isEmpty) {
            return;
        }
        // a skip leaves the reader on the next node; read only when nothing was skipped or the input has ended
        while ((skipped && !reader.isEOF()) || reader.read()) {
            switch (reader.getNodeType()) {
                case 1: {
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                        case 0:
                            // The new PointElement is built from the reader at the pt element, and
                            // skipped is cleared so the loop calls read() for the next node.
                            point = new PointElement(reader);
                            skipped = false;
                            break;
                        default: {
                            reader.skip();
                            skipped = true;
                            break;
                        }
                    }

                    break;
                }
                case 15: {
                    if (StringUtil.areEqual(reader.getLocalName(), localName)) {
                        return;
                    }
                    skipped = false;
                    break;
                }
                default: {
                    skipped = false;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String localName) {
        writer.writeStartElement(ns, localName, null);
        // Writes exactly one pt child with "a" as its ns argument, whatever ns was given for the
        // step itself.
        point.writeContent("a", writer, "pt");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
        point = new PointElement();
    }

    @Override
    protected void initDelegates() {
    }

    public final PointElement getPoint() {
        return point;
    }
}
