package com.aspose.slides.internal.codecs;

import com.aspose.slides.internal.imaging.ExtLstHolder;

/**
 * The codec settings an image is written back with after it was decoded: the file format (the
 * same one it was read from) and, for lossy formats, the quality (0 to 100).
 */
public class DecodeOptions {
    private final ExtLstHolder format;
    private final int quality;

    public DecodeOptions(ExtLstHolder format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    /** JPEG at the highest quality, so a re-encoded picture loses as little as possible. */
    public static DecodeOptions forJpeg() {
        return new DecodeOptions(ExtLstHolder.jpeg(), 100);
    }

    /** TIFF, which is lossless, so the quality does not apply. */
    public static DecodeOptions forTiff() {
        return new DecodeOptions(ExtLstHolder.tiff(), 100);
    }

    public ExtLstHolder getFormat() {
        return format;
    }

    public int getQuality() {
        return quality;
    }
}
