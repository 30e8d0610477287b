package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** A name under which element readers take an XML reader; see {@link XmlReaderCore}. */
public class XmlReaderAdapter extends ByRefParsingReader {
    public XmlReaderAdapter(java.io.Reader reader) {
        super(reader);
    }

    public XmlReaderAdapter(ImageStream stream) {
        super(stream);
    }

    public XmlReaderAdapter(String xml) {
        super(xml);
    }
}
