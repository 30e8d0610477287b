package com.aspose.slides.internal.streams;

import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.StreamWriter;

/** Writes text into a byte stream in the given encoding. */
public class TextWriter extends StreamWriter {
    public TextWriter(ImageStream stream, Encoding encoding) {
        super(stream, encoding);
    }
}
