package com.aspose.slides.internal.images;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.NamespaceManager;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** Creates XML readers over part streams. */
public final class XmlReaderFactory {
    private XmlReaderFactory() {
    }

    /**
     * A reader over the stream. The name table and namespace manager name the scope the caller
     * resolves names in; the reader itself resolves namespaces from the document, and settings
     * and context select its options (null for the defaults).
     */
    public static XmlReader createReader(ImageStream stream, NameTable nameTable, NamespaceManager namespaceManager,
            Object settings, Object context) {
        if (stream == null) {
            throw new IllegalArgumentException("stream");
        }
        return XmlReader.create(stream, settings);
    }
}
