/*
 * Builds an RDF description of a document's properties with Dublin Core elements and writes it as
 * one length-prefixed record. buildXmpMetadata streams the XML into an in-memory buffer with a
 * UTF-8 encoding and decodes the bytes back into a string. writeMetadata opens a length field,
 * writes that string through the shared bit writer and closes the field with its record code, so
 * the measured length covers exactly the XML text.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.document.DocumentInfo;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.text.Utf8Encoding;
import com.aspose.slides.ms.System.StringUtil;

public class MetadataWriter extends OperatorWriter {
    public MetadataWriter(PageContentWriter writer) {
        super(writer);
    }

    /**
     * Title, description, publisher and creator are written as documentInfo returns them, and the
     * date is reduced to its date string, so no time of day appears. The memory stream is disposed
     * in finally even when writing throws.
     */
    private static String buildXmpMetadata(DocumentInfo documentInfo) {
        MemoryStream stm = new MemoryStream();
        XmlWriter xmlWriter;
        try {
            Encoding enc;
            Utf8Encoding encTmp;
            encTmp = new Utf8Encoding(false);
            // The same encoding object writes the XML and later decodes the buffer, so the
            // returned string matches the bytes that were written.
            enc = encTmp;
            xmlWriter = new XmlWriter(stm, enc, false);
            xmlWriter.writeRootElement("rdf:RDF");
            xmlWriter.writeAttribute("xmlns:rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#");
            xmlWriter.writeStartElement("rdf:Description");
            xmlWriter.writeAttribute("rdf:about", StringUtil.EMPTY);
            xmlWriter.writeAttribute("xmlns:dc", "http://purl.org/dc/elements/1.1/");
            xmlWriter.writeElementString("dc:format", "application/x-shockwave-flash");
            xmlWriter.writeElementString("dc:title", documentInfo.getTitle());
            xmlWriter.writeElementString("dc:description", documentInfo.getDescription());
            xmlWriter.writeElementString("dc:publisher", documentInfo.getPublisher());
            xmlWriter.writeElementString("dc:creator", documentInfo.getCreator());
            xmlWriter.writeElementString("dc:date", documentInfo.getDate().toDateString());
            xmlWriter.writeEndElement();
            xmlWriter.writeEndDocument();
            // The flush must come before toArray, or XML still held by the writer would be missing
            // from the decoded string.
            xmlWriter.flush();
            return enc.getString(stm.toArray());
        } finally {
            stm.dispose();
        }
    }

    public final void writeMetadata(DocumentInfo documentInfo) {
        LengthFieldWriter lengthField = new LengthFieldWriter(getWriter());
        // The field is opened before any content and closed after it, so endLengthField can
        // measure everything written in between.
        lengthField.beginLengthField();
        String xml = buildXmpMetadata(documentInfo);
        getBitWriter().writeString(xml);
        lengthField.endLengthField(0x4D);
    }
}
