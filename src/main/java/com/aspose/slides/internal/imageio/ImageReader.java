package com.aspose.slides.internal.imageio;

import com.aspose.slides.internal.io.ImageStream;
import java.io.IOException;

/** Decodes the frames of one image file format from an input stream. */
public abstract class ImageReader {
    public abstract void setInputStream(ImageStream stream);

    /**
     * The number of frames; with allowSearch a reader may scan the whole stream to count them.
     */
    public abstract int getFrameCount(boolean allowSearch) throws IOException;

    /** Decodes the frame at index (0-based). */
    public abstract ImageFrame readFrame(int index) throws IOException;

    /** The raw encoded data of the frame at index, as a stream of its own. */
    public abstract ImageStream getFrameStream(int index) throws IOException;

    /** Releases the input; the reader is not used afterwards. */
    public abstract void close();
}
