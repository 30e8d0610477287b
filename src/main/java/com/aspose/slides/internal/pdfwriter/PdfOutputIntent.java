package com.aspose.slides.internal.pdfwriter;

/**
 * The destination profile of the PDF/A output intent: an ICC stream for three RGB components,
 * with /DeviceRGB as the alternate space.
 */
public class PdfOutputIntent extends ContentWriter {
    public PdfOutputIntent(WriterContext context) {
        super(context);
    }

    @Override
    public void writeEntries(PdfObjectWriter writer) {
        writer.writeNamedInt("/N", 3);
        writer.writeNamedRaw("/Alternate", "/DeviceRGB");
    }
}
