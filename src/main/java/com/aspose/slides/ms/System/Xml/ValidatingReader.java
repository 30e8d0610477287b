package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** A name under which parsers take an XML reader; see {@link XmlReaderCore}. */
public class ValidatingReader extends XmlPullReader {
    public ValidatingReader(java.io.Reader reader) {
        super(reader);
    }

    public ValidatingReader(ImageStream stream) {
        super(stream);
    }

    public ValidatingReader(String xml) {
        super(xml);
    }
}
