package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** A name under which parsers take an XML reader; see {@link XmlReaderCore}. */
public class MarkupReader extends XmlReader {
    public MarkupReader(java.io.Reader reader) {
        super(reader);
    }

    public MarkupReader(ImageStream stream) {
        super(stream);
    }

    public MarkupReader(String xml) {
        super(xml);
    }
}
