package com.aspose.slides.internal.imageio;

import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.util.MiscUtil;

import java.io.IOException;

/**
 * An {@link ImageReader} that decodes from the whole file held in memory: the input is read once,
 * on first use, and the stream of any frame is the whole file, as the format does not store its
 * frames apart.
 */
public abstract class WholeFileImageReader extends ImageReader {
    private ImageStream input;
    private byte[] data;

    @Override
    public void setInputStream(ImageStream stream) {
        input = stream;
        data = null;
    }

    /** The whole file, read from the input on first use. */
    protected byte[] bytes() throws IOException {
        if (data == null) {
            if (input == null) {
                throw new IOException("No input stream");
            }
            data = MiscUtil.readBytes(input, Integer.MAX_VALUE);
        }
        return data;
    }

    @Override
    public ImageStream getFrameStream(int index) throws IOException {
        return new MemoryStream(bytes(), false);
    }

    @Override
    public void close() {
        input = null;
        data = null;
    }
}
