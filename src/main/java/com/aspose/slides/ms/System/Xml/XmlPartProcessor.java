package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** The XML reader that walks the markup of one package part; see {@link XmlReaderCore}. */
public class XmlPartProcessor extends XmlReader {
    public XmlPartProcessor(java.io.Reader reader) {
        super(reader);
    }

    public XmlPartProcessor(ImageStream stream) {
        super(stream);
    }

    public XmlPartProcessor(String xml) {
        super(xml);
    }
}
