package com.aspose.slides.internal.imageio;

import com.aspose.slides.internal.imaging.ExtLstHolder;
import com.aspose.slides.internal.io.ImageStream;
import java.io.IOException;

/**
 * Encodes frames in one image file format to an output stream: one frame with
 * {@link #write(ImageFrame)}, or several between {@link #beginSequence()} and
 * {@link #endSequence()} when {@link #isSequenceSupported()}.
 */
public abstract class ImageWriter {
    /** The file format to write. */
    public abstract void setFormat(ExtLstHolder format);

    public abstract void setOutputStream(ImageStream stream);

    public abstract void write(ImageFrame frame) throws IOException;

    /** Whether the format holds several frames in one file (for example TIFF pages). */
    public abstract boolean isSequenceSupported();

    public abstract void beginSequence() throws IOException;

    public abstract void appendFrame(ImageFrame frame) throws IOException;

    public abstract void endSequence() throws IOException;

    /** Releases the output; the writer is not used afterwards. */
    public abstract void close();
}
