package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.io.ImageStream;

/**
 * An XML text writer on a stream that can put the XML declaration (optionally with
 * standalone="yes"/"no") in front of the first element by itself, so callers need not call
 * writeStartDocument.
 */
public class XmlOutputWriter extends XmlTextWriter {
    private boolean writeDeclaration;
    private Boolean standalone;
    private boolean started;

    public XmlOutputWriter(ImageStream stream, Encoding encoding) {
        super(stream, encoding);
    }

    /** Whether the declaration is written before the first element. */
    public void setWriteDeclaration(boolean value) {
        writeDeclaration = value;
    }

    /** The standalone value the written declaration carries. */
    public void setStandalone(boolean value) {
        standalone = value;
    }

    @Override
    public void writeStartDocument() {
        started = true;
        super.writeStartDocument();
    }

    @Override
    public void writeStartDocument(boolean value) {
        started = true;
        super.writeStartDocument(value);
    }

    @Override
    public void writeStartElement(String name) {
        declareOnce();
        super.writeStartElement(name);
    }

    @Override
    public void writeStartElement(String prefix, String localName, String namespaceUri) {
        declareOnce();
        super.writeStartElement(prefix, localName, namespaceUri);
    }

    private void declareOnce() {
        if (started) {
            return;
        }
        started = true;
        if (writeDeclaration) {
            if (standalone != null) {
                super.writeStartDocument(standalone.booleanValue());
            } else {
                super.writeStartDocument();
            }
        }
    }
}
