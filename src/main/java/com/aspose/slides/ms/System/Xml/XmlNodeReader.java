package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** A name under which parsers take an XML reader; see {@link XmlReader}. */
public class XmlNodeReader extends XmlPullReader {
    public XmlNodeReader(java.io.Reader reader) {
        super(reader);
    }

    public XmlNodeReader(ImageStream stream) {
        super(stream);
    }

    public XmlNodeReader(String xml) {
        super(xml);
    }
}
