package com.aspose.slides.internal.output;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io.ImageStream;

/** Copies a finished content stream, from its current position to its end, into an output stream. */
public final class ContentStreamWriter {
    private ContentStreamWriter() {
    }

    public static void write(ImageStream content, ImageStream output) {
        if (content == null) {
            throw new ArgumentNullException("content");
        }
        content.copyTo(output);
        output.flush();
    }
}
