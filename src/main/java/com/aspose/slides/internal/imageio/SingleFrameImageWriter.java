package com.aspose.slides.internal.imageio;

import com.aspose.slides.internal.imaging.ExtLstHolder;
import com.aspose.slides.internal.io.ImageStream;

import java.io.IOException;

/**
 * An {@link ImageWriter} for a format whose file holds one frame of ARGB pixels: write encodes it
 * whole with {@link #encodeFrame(ArgbImageFrame)}; sequences are not supported.
 */
public abstract class SingleFrameImageWriter extends ImageWriter {
    private ImageStream output;
    private ExtLstHolder format;

    /** The format's short name for messages, e.g. "PNG". */
    protected abstract String formatName();

    /** The complete file for frame. */
    protected abstract byte[] encodeFrame(ArgbImageFrame frame) throws IOException;

    @Override
    public void setFormat(ExtLstHolder format) {
        this.format = format;
    }

    public ExtLstHolder getFormat() {
        return format;
    }

    @Override
    public void setOutputStream(ImageStream stream) {
        output = stream;
    }

    @Override
    public void write(ImageFrame frame) throws IOException {
        if (output == null) {
            throw new IOException("No output stream");
        }
        if (!(frame instanceof ArgbImageFrame)) {
            throw new IOException(formatName() + " encoding needs a frame of ARGB pixels");
        }
        byte[] data = encodeFrame((ArgbImageFrame) frame);
        output.write(data, 0, data.length);
    }

    @Override
    public boolean isSequenceSupported() {
        return false;
    }

    @Override
    public void beginSequence() throws IOException {
        throw new IOException("A " + formatName() + " file holds one frame");
    }

    @Override
    public void appendFrame(ImageFrame frame) throws IOException {
        throw new IOException("A " + formatName() + " file holds one frame");
    }

    @Override
    public void endSequence() throws IOException {
        throw new IOException("A " + formatName() + " file holds one frame");
    }

    @Override
    public void close() {
        output = null;
    }
}
