package com.aspose.slides.internal.metafile;

import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.metafiles.MetafileSource;
import com.aspose.slides.ms.System.IDisposable;

/**
 * A metafile loaded for rendering: its bytes and what its headers tell (type, frame size in
 * logical units, resolution). Disposing it releases the stream it was loaded from.
 */
public class MetafileCodec implements IDisposable {
    private final MetafileSource source;
    private ImageStream stream;

    private MetafileCodec(MetafileSource source, ImageStream stream) {
        this.source = source;
        this.stream = stream;
    }

    /** Reads a WMF or EMF from the stream's position to its end. */
    public static MetafileCodec load(ImageStream stream) {
        return new MetafileCodec(MetafileSource.fromStream(stream), stream);
    }

    public MetafileSource getSource() {
        return source;
    }

    public byte[] getData() {
        return source.getData();
    }

    /**
     * The metafile type: 1 WMF without placeable header (its size comes only from its window
     * records, so renderers take the frame from the caller), 2 placeable WMF, 3 EMF, 4 EMF+ only,
     * 5 EMF+ dual.
     */
    public int getType() {
        return source.getMetafileType();
    }

    public int getWidth() {
        return source.getWidth();
    }

    public int getHeight() {
        return source.getHeight();
    }

    public RectangleF getFrame() {
        return source.getFrame();
    }

    public float getDpiX() {
        return source.getHorizontalResolution();
    }

    public float getDpiY() {
        return source.getVerticalResolution();
    }

    @Override
    public void dispose() {
        if (stream != null) {
            stream.dispose();
            stream = null;
        }
    }
}
