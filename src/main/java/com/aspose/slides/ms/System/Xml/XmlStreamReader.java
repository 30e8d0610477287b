package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** A name under which parsers take an XML reader; see {@link XmlReaderCore}. */
public class XmlStreamReader extends Document {
    public XmlStreamReader(java.io.Reader reader) {
        super(reader);
    }

    public XmlStreamReader(ImageStream stream) {
        super(stream);
    }

    public XmlStreamReader(String xml) {
        super(xml);
    }
}
