package com.aspose.slides.internal.pdfobjects;

import com.aspose.slides.internal.pdfwriter.WriterContext;

/** The lookup table of an indexed colour space as a stream: the component bytes of each entry in order. */
public class PaletteObject extends StreamObject {
    private final byte[] single = new byte[1];

    public PaletteObject(WriterContext context) {
        super(context);
    }

    /** Appends one component byte of the table. */
    public final void addByte(byte value) {
        single[0] = value;
        writeSamples(single, 0, 1);
    }
}
