package com.aspose.slides.internal.diagnostics;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.StreamWriter;

/** Writes text to a child process's standard input, flushing after every write. */
class StandardInputWriter extends StreamWriter {
    StandardInputWriter(ImageStream stream) {
        super(stream);
        setAutoFlush(true);
    }
}
