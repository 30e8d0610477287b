package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** A name under which parsers take an XML reader; see {@link XmlReaderCore}. */
public class ByRefParsingReader extends XmlReaderBase {
    public ByRefParsingReader(java.io.Reader reader) {
        super(reader);
    }

    public ByRefParsingReader(ImageStream stream) {
        super(stream);
    }

    public ByRefParsingReader(String xml) {
        super(xml);
    }
}
