package com.aspose.slides.internal.pdffonts;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pdfwriter.ContentWriter;
import com.aspose.slides.internal.pdfwriter.WriterContext;

/**
 * An embedded font program: a stream object that the font descriptor refers to under the key of
 * its kind (/FontFile2, /FontFile3).
 */
public abstract class FontFile extends ContentWriter {
    protected FontFile(WriterContext context) {
        super(context);
    }

    /** The font descriptor key of this kind of font program. */
    public abstract String getFileKey();

    /** The same as getFileKey: the descriptor entry the file is written under. */
    public final String getSubtype() {
        return getFileKey();
    }

    /** The stream the font program is written to. */
    public final MemoryStream getStream() {
        return getBuffer();
    }

    /** The same as getStream. */
    public final ImageStream getImageStream() {
        return getBuffer();
    }
}
