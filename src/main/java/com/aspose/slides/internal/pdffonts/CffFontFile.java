/*
 * Describes a CFF font program stream: writeEntries adds the /Subtype given at construction, and
 * getFileKey gives /FontFile3 as the key under which this stream is referred to.
 */
package com.aspose.slides.internal.pdffonts;

import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfwriter.WriterContext;

public class CffFontFile extends FontFile {
    private final String subtype;

    public CffFontFile(WriterContext writerContext, String subType) {
        super(writerContext);
        this.subtype = subType;
    }

    @Override
    public void writeEntries(PdfObjectWriter pdfWriter) {
        pdfWriter.writeNamedRaw("/Subtype", this.subtype);
    }

    @Override
    public String getFileKey() {
        return "/FontFile3";
    }
}
