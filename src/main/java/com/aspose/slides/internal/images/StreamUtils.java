package com.aspose.slides.internal.images;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;

/** Streams made seekable for a reader that looks ahead (PresentationInfo). */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** The stream itself when it can seek; otherwise the rest of it copied into memory. */
    public static ImageStream toSeekable(ImageStream stream) {
        return stream.canSeek() ? stream : copyToMemory(stream);
    }

    /** The rest of the stream copied into a new memory stream, positioned at its start. */
    public static MemoryStream copyToMemory(ImageStream stream) {
        MemoryStream copy = new MemoryStream();
        com.aspose.slides.internal.streaming.StreamUtils.copy(stream, copy);
        copy.setPosition(0);
        return copy;
    }
}
