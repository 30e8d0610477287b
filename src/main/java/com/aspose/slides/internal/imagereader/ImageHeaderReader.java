package com.aspose.slides.internal.imagereader;

import com.aspose.slides.internal.codecs.ImageHeader;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.metafiles.MetafileSource;

/**
 * What the header of image data tells: its image type (0 a raster image, otherwise the Windows
 * metafile type MetafileSource gives, 1 to 5), its resolution and its size. A metafile's size and
 * frame are in its logical units; a raster image's size is in pixels, read by decoding the bounds
 * only.
 */
public class ImageHeaderReader {
    private final MetafileSource metafile;
    private final byte[] data;

    public ImageHeaderReader(byte[] data) {
        this.data = data;
        this.metafile = readMetafile(data);
    }

    /**
     * Reads the whole of the stream's data; the stream's position is left where it was.
     */
    public ImageHeaderReader(MemoryStream stream) {
        this(stream.toArray());
    }

    private static MetafileSource readMetafile(byte[] data) {
        try {
            return new MetafileSource(data);
        } catch (IllegalArgumentException e) {
            // Not a Windows metafile: a raster image.
            return null;
        }
    }

    public int getImageType() {
        return metafile == null ? 0 : metafile.getMetafileType();
    }

    /**
     * The horizontal resolution in dots (logical units for a metafile) per inch; 0 for a raster
     * image that states none.
     */
    public float getDpiX() {
        return metafile != null ? metafile.getHorizontalResolution() : ImageHeader.read(data).getDpiX();
    }

    public float getDpiY() {
        return metafile != null ? metafile.getVerticalResolution() : ImageHeader.read(data).getDpiY();
    }

    /**
     * The width and height: a metafile's frame size, or a raster image's pixel size (0 by 0 for
     * data that does not decode).
     */
    public FrameSize getSize() {
        if (metafile != null) {
            return new FrameSize(metafile.getWidth(), metafile.getHeight());
        }
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return new FrameSize(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }

    /**
     * The header of a metafile: its frame. A raster image has none (null).
     */
    public Header getHeader() {
        return metafile == null ? null : new Header(metafile.getFrame());
    }

    /**
     * The frame a metafile header gives, in the metafile's logical units.
     */
    public static final class Header {
        private final RectangleF bounds;

        Header(RectangleF bounds) {
            this.bounds = bounds;
        }

        public RectangleF getBounds() {
            return bounds;
        }
    }
}
