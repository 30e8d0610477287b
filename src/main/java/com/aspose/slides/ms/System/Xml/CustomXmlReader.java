package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** A name under which parsers take an XML reader; see {@link XmlReaderCore}. */
public class CustomXmlReader extends XmlSource {
    public CustomXmlReader(java.io.Reader reader) {
        super(reader);
    }

    public CustomXmlReader(ImageStream stream) {
        super(stream);
    }

    public CustomXmlReader(String xml) {
        super(xml);
    }
}
