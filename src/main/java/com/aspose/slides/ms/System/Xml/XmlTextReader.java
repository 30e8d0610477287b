package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** A name under which parsers take an XML reader; see {@link XmlReaderCore}. */
public class XmlTextReader extends XmlInputReader {
    public XmlTextReader(java.io.Reader reader) {
        super(reader);
    }

    public XmlTextReader(ImageStream stream) {
        super(stream);
    }

    public XmlTextReader(String xml) {
        super(xml);
    }

    /** Reads from the stream; url becomes the reader's base URI (relative references resolve from it). */
    public XmlTextReader(String url, ImageStream stream) {
        super(stream);
        setBaseUri(url);
    }
}
