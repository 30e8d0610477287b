package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** A name under which parsers take an XML reader; see {@link XmlReader}. */
public class XmlPartReader extends XmlNodeReader {
    public XmlPartReader(java.io.Reader reader) {
        super(reader);
    }

    public XmlPartReader(ImageStream stream) {
        super(stream);
    }

    public XmlPartReader(String xml) {
        super(xml);
    }
}
