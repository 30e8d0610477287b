package com.aspose.slides.internal.pdfimage;

import com.aspose.slides.internal.pdfobjects.StreamObject;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfwriter.WriterContext;

/** The alpha channel of an image as an 8-bit /DeviceGray image XObject, referenced by the image's /SMask. */
public class SoftMask extends StreamObject {
    private final int width;
    private final int height;

    /** Takes the first length bytes of alpha, one per pixel, row by row. */
    public SoftMask(WriterContext context, byte[] alpha, int length, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        writeSamples(alpha, 0, length);
    }

    @Override
    public void writeDictionary(PdfObjectWriter writer) {
        writer.writeEntry("/Type", "/XObject");
        writer.writeEntry("/Subtype", "/Image");
        writer.writeIntEntry("/Width", width);
        writer.writeIntEntry("/Height", height);
        writer.writeEntry("/ColorSpace", "/DeviceGray");
        writer.writeIntEntry("/BitsPerComponent", 8);
    }
}
