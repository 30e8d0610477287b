package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.io.ByteStream;

/** Reads the faces of a TrueType or OpenType file (or collection) given as a stream. */
public class OpenTypeFileReader extends FontFileReader {
    public OpenTypeFileReader(ByteStream stream) {
        super(stream.toArray());
    }
}
