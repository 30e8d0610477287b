package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** A name under which parsers take an XML reader; see {@link XmlReaderCore}. */
public class XmlPartReader extends XmlTextInputReader {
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
