package com.aspose.slides.internal.pdffonts;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pdfobjects.PdfNumberObject;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfwriter.PdfSaveOptions;
import com.aspose.slides.internal.pdfwriter.WriterContext;

/**
 * TrueType font program written under /FontFile2, with /Length1 as its own indirect number object.
 */
public class TrueTypeFontFile extends FontFile {
    private PdfNumberObject length1;

    public TrueTypeFontFile(WriterContext writerContext) {
        super(writerContext);
    }

    @Override
    public void writeTo(PdfObjectWriter pdfWriter) {
        // length1 takes the stream length before the stream is written. writeEntries dereferences
        // length1, so writeEntries only works after write has created it.
        this.length1 = new PdfNumberObject(this.getContext());
        this.length1.setValue((int) this.getStream().getLength());
        super.writeTo(pdfWriter);
        this.length1.write(pdfWriter);
    }

    @Override
    public void writeEntries(PdfObjectWriter pdfWriter) {
        pdfWriter.writeNamedRaw("/Length1", this.length1.getReference());
    }

    @Override
    public String getFileKey() {
        return "/FontFile2";
    }

    /**
     * A font program held outside any document (in a context of its own): the bytes of one
     * TrueType font, as the font collection reader splits them off a collection.
     */
    public static TrueTypeFontFile load(byte[] fontData) {
        TrueTypeFontFile file = new TrueTypeFontFile(new WriterContext(null, new PdfSaveOptions()));
        file.writeData(fontData, 0, fontData.length);
        return file;
    }

    /** Writes the font program (the stream content, without the PDF object around it). */
    public final void save(MemoryStream output) {
        byte[] data = getData();
        output.write(data, 0, data.length);
    }
}
