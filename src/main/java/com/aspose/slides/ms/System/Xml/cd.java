package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** The XML reader under the name some parsers use (with the short member names of {@link XmlReaderCore}). */
public class cd extends MarkupReader {
    public cd(java.io.Reader reader) {
        super(reader);
    }

    public cd(ImageStream stream) {
        super(stream);
    }

    public cd(String xml) {
        super(xml);
    }
}
