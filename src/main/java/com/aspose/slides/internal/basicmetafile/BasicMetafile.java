/*
 * Wraps WMF bytes: the base source classifies the data, any type above 2 is rejected, and the
 * basic header is parsed once at construction and kept for readers.
 */
package com.aspose.slides.internal.basicmetafile;

import com.aspose.slides.internal.basicheader.BasicHeader;
import com.aspose.slides.internal.metafiles.MetafileSource;

/** A Windows metafile (WMF), with or without the placeable header in front. */
public class BasicMetafile extends MetafileSource {
    private final BasicHeader header;

    public BasicMetafile(byte[] data) {
        super(data);
        if (getMetafileType() > 2) {
            throw new IllegalArgumentException("The data is not a WMF metafile.");
        }
        // Type 2 data begins with the 22-byte placeable header, so the 18-byte basic header is
        // read just after it; read throws when that header is truncated or invalid.
        header = BasicHeader.read(data, getMetafileType() == 2 ? 22 : 0);
    }

    public BasicHeader getHeader() {
        return header;
    }
}
