package com.aspose.slides.internal.iobase;

import com.aspose.slides.internal.io.ImageStream;

/**
 * The stream a metafile reader is given: a seekable byte stream (the operations are those of
 * ImageStream).
 */
public abstract class StreamBase extends ImageStream {
}
