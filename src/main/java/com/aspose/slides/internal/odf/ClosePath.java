/*
 * Represents a path step that closes the current figure and carries no data. Reading consumes the
 * element and skips anything inside it, and writing emits an empty element under the caller's
 * name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ClosePath extends ElementBase2 {
    private static final com.aspose.slides.internal.util.FormatNameTable EMPTY_ATTRIBUTES = new com.aspose.slides.internal.util.FormatNameTable("");

    public ClosePath() {
        initialize();
    }

    public ClosePath(XmlReader reader) {
        load(reader);
    }

    /**
     * There are no attributes to read, so the reader stays on the element and readContent can
     * check isEmptyElement directly.
     */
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
                    // Only a default branch exists, so each child element is skipped and the table
                    // lookup has no effect on the outcome.
                    switch (EMPTY_ATTRIBUTES.indexOf(reader.getLocalName())) {
                        default: {
                            reader.skip();
                            skipped = true;
                            break;
                        }
                    }
                    break;
                }
                case 15: {
                    // Reading ends at this element's own end tag, leaving the reader positioned on
                    // it for the caller.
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
        // Start and end are written back to back, giving an element with no attributes and no
        // children.
        writer.writeStartElement(ns, localName, null);
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }
}
