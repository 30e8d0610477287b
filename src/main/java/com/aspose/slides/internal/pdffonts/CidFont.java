/*
 * Writes the descendant font dictionary of a composite font, then its descriptor. The parent's
 * type picks the subtype, the CID system info is fixed to Identity, and widths come from the
 * parent with a default of 1000. The descriptor is made once in the constructor.
 */
package com.aspose.slides.internal.pdffonts;

import com.aspose.slides.internal.pdfwriter.PdfElement;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfwriter.WriterContext;

/**
 * The descendant CID font of a Type 0 font: CIDFontType0 for CFF outlines (types 0 and 1),
 * CIDFontType2 for TrueType (type 2), with identity CID ordering, its descriptor and the glyph
 * widths of the parent.
 */
public class CidFont extends PdfElement {
    private static final int DEFAULT_WIDTH = 1000;

    private final CompositeFont parent;
    private final FontDescriptor descriptor;

    public CidFont(WriterContext context, CompositeFont parent) {
        super(context);
        this.parent = parent;
        this.descriptor = new FontDescriptor(context, parent);
    }

    public final FontDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void writeTo(PdfObjectWriter writer) {
        // Any parent type other than 2 is written as CIDFontType0.
        boolean trueType = parent.getType() == 2;
        writer.beginObject(this);
        writer.beginDict();
        writer.writeNamedRaw("/Type", "/Font");
        writer.writeNamedRaw("/Subtype", trueType ? "/CIDFontType2" : "/CIDFontType0");
        writer.writeNamedRaw("/BaseFont", "/" + parent.getName());
        writer.writeRaw("/CIDSystemInfo");
        writer.beginDict();
        writer.writeNamedString("/Registry", "Adobe");
        writer.writeNamedString("/Ordering", "Identity");
        writer.writeNamedInt("/Supplement", 0);
        writer.endDict();
        // Only a reference goes here; the descriptor's own object is written after endObject, so
        // it is not nested inside this dictionary.
        writer.writeNamedRaw("/FontDescriptor", descriptor.getReference());
        writer.writeNamedInt("/DW", DEFAULT_WIDTH);
        writer.writeNamedRaw("/W", parent.buildWidthArray(DEFAULT_WIDTH));
        if (trueType) {
            // Identity maps each CID to the glyph index of the same number; only the TrueType
            // subtype takes this entry.
            writer.writeNamedRaw("/CIDToGIDMap", "/Identity");
        }
        writer.endDict();
        writer.endObject();
        descriptor.write(writer);
    }
}
