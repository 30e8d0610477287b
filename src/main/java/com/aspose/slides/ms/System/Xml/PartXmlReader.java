package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** A name under which parsers take an XML reader; see {@link XmlReaderCore}. */
public class PartXmlReader extends XmlTextReader {
    public PartXmlReader(java.io.Reader reader) {
        super(reader);
    }

    public PartXmlReader(ImageStream stream) {
        super(stream);
    }

    public PartXmlReader(String xml) {
        super(xml);
    }
}
