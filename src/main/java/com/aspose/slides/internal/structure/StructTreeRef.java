package com.aspose.slides.internal.structure;

import com.aspose.slides.internal.pdfwriter.PdfElement;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfwriter.WriterContext;

/** The structure tree root object that the catalog's /StructTreeRoot refers to. */
public class StructTreeRef extends PdfElement {
    public StructTreeRef(WriterContext context) {
        super(context);
    }

    @Override
    public void writeTo(PdfObjectWriter writer) {
        writer.beginObject(this);
        writer.beginDict();
        writer.writeNamedRaw("/Type", "/StructTreeRoot");
        writer.endDict();
        writer.endObject();
    }
}
