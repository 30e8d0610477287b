/*
 * Keeps the raw bytes of an enhanced metafile as a metafile source and parses its header once, so
 * data that is not a valid metafile fails at construction.
 */
package com.aspose.slides.internal.extendedmetafile;

import com.aspose.slides.internal.extendedheader.ExtendedHeader;
import com.aspose.slides.internal.metafiles.MetafileSource;

/** An enhanced metafile (EMF, possibly with EMF+ records). */
public class ExtendedMetafile extends MetafileSource {
    private final ExtendedHeader header;

    public ExtendedMetafile(byte[] data) {
        super(data);
        // Throws IllegalArgumentException when data is shorter than 88 bytes or lacks record type
        // 1 and the EMF signature.
        header = ExtendedHeader.read(data);
    }

    public ExtendedHeader getHeader() {
        return header;
    }
}
