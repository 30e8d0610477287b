package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** A name under which drawing elements take an XML reader; see {@link XmlReaderCore}. */
public class DocumentReader extends XmlReaderAdapter {
    public DocumentReader(java.io.Reader reader) {
        super(reader);
    }

    public DocumentReader(ImageStream stream) {
        super(stream);
    }

    public DocumentReader(String xml) {
        super(xml);
    }
}
