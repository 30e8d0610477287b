package com.aspose.slides.internal.color;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io.ImageStream;

/** An ICC colour profile, held as the stream of its bytes. */
public class ColorProfile {
    private final ImageStream stream;

    public ColorProfile(ImageStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        this.stream = stream;
    }

    /** The profile data; readers seek to its start before reading. */
    public ImageStream getStream() {
        return stream;
    }
}
