package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.Collections.Generic.List;

/** The document outline (bookmarks) root; written as /Type /Outlines with its items counted. */
public class PdfOutlines extends PdfElement {
    private final List<String> titles = new List<String>();

    public PdfOutlines(WriterContext context) {
        super(context);
    }

    /** Adds a top-level bookmark title. */
    public final void add(String title) {
        titles.addItem(title);
    }

    public final boolean isEmpty() {
        return titles.size() == 0;
    }

    @Override
    public void writeTo(PdfObjectWriter writer) {
        writer.beginObject(this);
        writer.beginDict();
        writer.writeNamedRaw("/Type", "/Outlines");
        writer.writeNamedInt("/Count", titles.size());
        writer.endDict();
        writer.endObject();
    }
}
