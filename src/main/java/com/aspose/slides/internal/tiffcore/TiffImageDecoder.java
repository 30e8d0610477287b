package com.aspose.slides.internal.tiffcore;

import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.imagesource.ImageSource;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.pixelsink.PixelSink;
import com.aspose.slides.internal.tiffpixels.PixelUnpacker;

/**
 * Base of the TIFF decoders: the image's stream, size and layout options. Subclasses decode a
 * region of the image into a pixel sink.
 */
public abstract class TiffImageDecoder {
    private final ImageStream stream;
    private final int width;
    private final int height;
    private TiffOptions options = new TiffOptions();

    protected TiffImageDecoder(ImageStream stream, int width, int height) {
        this.stream = stream;
        this.width = width;
        this.height = height;
        options.setWidth(width);
        options.setHeight(height);
    }

    public abstract void decode(ImageSource reader, RectangleConverter area, PixelSink buffer);

    public ImageStream getStream() {
        return stream;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public TiffOptions getOptions() {
        return options;
    }

    public void setOptions(TiffOptions value) {
        options = value;
    }

    public int getRowsPerStrip() {
        return options.getRowsPerStrip();
    }

    /** A fresh unpacker for the area, turning this image's samples into ARGB pixels. */
    public PixelUnpacker createPixelReader(TiffOptions options, int[][] sampleTables, RectangleConverter area) {
        return new PixelUnpacker(options, sampleTables, area);
    }
}
