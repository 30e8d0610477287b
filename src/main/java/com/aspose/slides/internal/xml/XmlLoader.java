package com.aspose.slides.internal.xml;

import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.ms.System.Xml.XmlDocument;

/** Reads the XML of a package part into a document. */
public final class XmlLoader {
    private XmlLoader() {
    }

    /**
     * Reads the part from the stream into a new document.
     *
     * @param stream the part's content
     * @param schema the part's schema description; it is not validated against here
     * @param namespaces the prefixes the part's schema knows; the document keeps the prefixes it
     *        declares itself
     * @param contentType the part's content type, named in the error when the XML is not well
     *        formed
     * @param ignorable whether unknown content may be skipped by the part's reader
     * @param expandAlternates whether markup-compatibility choices are expanded by the part's reader
     */
    public static XmlDocument load(ImageStream stream, Object schema, Object namespaces, String contentType,
            boolean ignorable, boolean expandAlternates) {
        if (stream == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("stream");
        }
        XmlDocument document = new XmlDocument();
        try {
            document.load(stream);
        } catch (XmlException e) {
            throw new XmlException("The " + (contentType == null ? "XML" : contentType) + " part is not well formed: "
                    + e.getMessage(), e);
        }
        return document;
    }
}
