/*
 * Gives the reader chain its public entry point: the create factories all build a plain XmlReader
 * over the given input.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ImageStream;

/** The XML reader made by {@link #create}; the reading itself is in {@link XmlReaderCore}. */
public class XmlReader extends ValidatingReader {
    public XmlReader(java.io.Reader reader) {
        super(reader);
    }

    public XmlReader(ImageStream stream) {
        super(stream);
    }

    public XmlReader(String xml) {
        super(xml);
    }

    public static XmlReader create(ImageStream stream) {
        return new XmlReader(stream);
    }

    public static XmlReader create(java.io.Reader reader) {
        return new XmlReader(reader);
    }

    /**
     * The settings argument is not read; the result is the same as create(stream).
     */
    public static XmlReader create(ImageStream stream, Object settings) {
        return new XmlReader(stream);
    }

    public static XmlReader create(java.io.Reader reader, Object settings) {
        return new XmlReader(reader);
    }
}
