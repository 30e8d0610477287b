package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.internal.docinfo.DocumentInfo;

/**
 * Writes out PDF Document Info entry.
 */
public class DocumentInfoWriter extends PdfElement {
    //region Methods

    /**
     * Initializes a new instance of the <see cref="DocumentInfoWriter" /> class.
     *
     * @param context The context.
     */
    public DocumentInfoWriter(WriterContext context) {
        super(context);
    }

    /**
     * Writes the entire element into the provided document writer.
     *
     * @param writer The writer.
     */
    @Override
    public void writeTo(PdfObjectWriter writer) {
        // The object header is opened first and closed last, so the info dictionary is framed as
        // one indirect object with its entries in this fixed order.
        writer.beginObject(getContext());
        writer.writeObject(this);
        writer.beginDict();
        DocumentInfo info = context.getDocumentInfo();
        writer.writeNamedString("/Title", info.getTitle());
        writer.writeNamedString("/Author", info.getAuthor());
        writer.writeNamedString("/Subject", info.getSubject());
        writer.writeNamedString("/Keywords", info.getKeywords());
        writer.writeNamedString("/Creator", info.getCreator());
        writer.writeNamedString("/Producer", info.getProducer());
        // Both dates are passed through as they are; unlike XmpMetadataWriter, nothing here checks
        // for a default date before writing.
        writer.writeNamedDate("/CreationDate", info.getCreationDate().getValue());
        writer.writeNamedDate("/ModDate", info.getModDate().getValue());
        writer.endDict();
        writer.endObject();
    }
    //endregion
}
