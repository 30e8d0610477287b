package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** A name under which parsers take an XML reader; see {@link XmlReaderCore}. */
public class Document extends XmlPartReader {
    public Document(java.io.Reader reader) {
        super(reader);
    }

    public Document(ImageStream stream) {
        super(stream);
    }

    public Document(String xml) {
        super(xml);
    }
}
