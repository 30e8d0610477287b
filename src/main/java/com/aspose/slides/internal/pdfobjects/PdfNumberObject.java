package com.aspose.slides.internal.pdfobjects;

import com.aspose.slides.internal.pdfwriter.PdfElement;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfwriter.WriterContext;

/** An indirect object holding one integer, e.g. a /Length1 known only when the stream is done. */
public class PdfNumberObject extends PdfElement {
    private int value;

    public PdfNumberObject(WriterContext context) {
        super(context);
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    @Override
    public void writeTo(PdfObjectWriter writer) {
        writer.beginObject(this);
        writer.writeInt(value);
        writer.endObject();
    }
}
