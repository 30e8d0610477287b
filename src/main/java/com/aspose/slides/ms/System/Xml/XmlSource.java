package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** A name under which parsers take an XML reader; see {@link XmlReaderCore}. */
public class XmlSource extends InputBase {
    public XmlSource(java.io.Reader reader) {
        super(reader);
    }

    public XmlSource(ImageStream stream) {
        super(stream);
    }

    public XmlSource(String xml) {
        super(xml);
    }
}
