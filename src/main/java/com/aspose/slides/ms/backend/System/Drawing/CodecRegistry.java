package com.aspose.slides.ms.backend.System.Drawing;

import com.aspose.slides.internal.imageio.BmpImageReader;
import com.aspose.slides.internal.imageio.BmpImageWriter;
import com.aspose.slides.internal.imageio.GifImageReader;
import com.aspose.slides.internal.imageio.GifImageWriter;
import com.aspose.slides.internal.imageio.ImageReader;
import com.aspose.slides.internal.imageio.ImageWriter;
import com.aspose.slides.internal.imageio.PngImageReader;
import com.aspose.slides.internal.imageio.PngImageWriter;
import com.aspose.slides.ms.System.Guid;

/**
 * The image readers and writers installed, by codec GUID (557cf4XX-1a04-11d3-9a73-0000f81ef32e):
 * bmp (00), gif (02) and png (06). Each call makes a fresh reader or writer; a GUID without one
 * gives null.
 */
public final class CodecRegistry {
    private static final Guid BMP = new Guid("557cf400-1a04-11d3-9a73-0000f81ef32e");
    private static final Guid GIF = new Guid("557cf402-1a04-11d3-9a73-0000f81ef32e");
    private static final Guid PNG = new Guid("557cf406-1a04-11d3-9a73-0000f81ef32e");
    private static final CodecRegistry INSTANCE = new CodecRegistry();

    private CodecRegistry() {
    }

    public static CodecRegistry getInstance() {
        return INSTANCE;
    }

    /** A new reader for the codec GUID, or null when none is installed. */
    public ImageReader createReader(Guid codec) {
        if (BMP.equals(codec)) {
            return new BmpImageReader();
        }
        if (GIF.equals(codec)) {
            return new GifImageReader();
        }
        if (PNG.equals(codec)) {
            return new PngImageReader();
        }
        return null;
    }

    /** A new writer for the codec GUID, or null when none is installed. */
    public ImageWriter createWriter(Guid codec) {
        if (BMP.equals(codec)) {
            return new BmpImageWriter();
        }
        if (GIF.equals(codec)) {
            return new GifImageWriter();
        }
        if (PNG.equals(codec)) {
            return new PngImageWriter();
        }
        return null;
    }
}
