package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** A name under which parsers take an XML reader; see {@link XmlReaderCore}. */
public class XmlTextInputReader extends CustomXmlReader {
    public XmlTextInputReader(java.io.Reader reader) {
        super(reader);
    }

    public XmlTextInputReader(ImageStream stream) {
        super(stream);
    }

    public XmlTextInputReader(String xml) {
        super(xml);
    }
}
