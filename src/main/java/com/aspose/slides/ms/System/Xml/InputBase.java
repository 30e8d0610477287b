package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** A name under which parsers take an XML reader; see {@link XmlReaderCore}. */
public class InputBase extends XmlReaderCore {
    public InputBase(java.io.Reader reader) {
        super(reader);
    }

    public InputBase(ImageStream stream) {
        super(stream);
    }

    public InputBase(String xml) {
        super(xml);
    }
}
