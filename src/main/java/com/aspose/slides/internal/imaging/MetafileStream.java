package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.metafiles.MetafileSource;

/**
 * A Windows metafile loaded into memory: a readable stream over its bytes plus what its header
 * tells (frame and resolution).
 */
public class MetafileStream extends MemoryStream {
    private final MetafileSource source;

    private MetafileStream(byte[] data) {
        super(data, false);
        source = MetafileSource.create(data);
    }

    /** Reads the stream from its current position to its end; the stream itself is left open. */
    public static MetafileStream load(ImageStream stream) {
        MemoryStream copy = new MemoryStream();
        try {
            byte[] buffer = new byte[65536];
            int n;
            while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
                copy.write(buffer, 0, n);
            }
            return new MetafileStream(copy.toArray());
        } finally {
            copy.dispose();
        }
    }

    public MetafileSource getSource() {
        return source;
    }

    /** The picture frame in logical units. */
    public RectangleF getBounds() {
        return source.getFrame();
    }

    /** Logical units per inch, horizontally. */
    public float getResolution() {
        return source.getHorizontalResolution();
    }
}
