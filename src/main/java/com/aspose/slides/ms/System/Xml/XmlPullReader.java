package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** A name under which parsers take an XML reader; see {@link XmlReaderCore}. */
public class XmlPullReader extends XmlNodeReader {
    public XmlPullReader(java.io.Reader reader) {
        super(reader);
    }

    public XmlPullReader(ImageStream stream) {
        super(stream);
    }

    public XmlPullReader(String xml) {
        super(xml);
    }
}
