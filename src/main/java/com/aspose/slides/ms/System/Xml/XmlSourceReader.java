package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** A name under which VML elements take an XML reader; see {@link XmlReaderCore}. */
public class XmlSourceReader extends DocumentReader {
    public XmlSourceReader(java.io.Reader reader) {
        super(reader);
    }

    public XmlSourceReader(ImageStream stream) {
        super(stream);
    }

    public XmlSourceReader(String xml) {
        super(xml);
    }
}
