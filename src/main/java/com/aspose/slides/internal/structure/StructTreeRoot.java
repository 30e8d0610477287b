package com.aspose.slides.internal.structure;

import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;

/** The catalog entries that mark a tagged document; written inside the catalog dictionary. */
public class StructTreeRoot {
    public final void writeTo(PdfObjectWriter writer) {
        writer.writeRaw("/MarkInfo");
        writer.beginDict();
        writer.writeNamedBoolean("/Marked", true);
        writer.endDict();
    }
}
