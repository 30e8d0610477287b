/*
 * Saves a bitmap-backed image in several forms, working on a clone when the image has the default
 * resolution and on the image itself otherwise. A DisposablePair disposes that clone afterwards,
 * never the image field. Compressed saving hands the working bitmap to StrokeRenderer, which
 * writes it as TIFF.
 */
package com.aspose.slides.internal.compression;

import com.aspose.slides.internal.drawing.Image2;
import com.aspose.slides.internal.codecs.ImageHeader;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.util.PlatformInfo;

public class TextureRenderer extends RasterImage {
    public TextureRenderer(Image2 image) {
        super(image);
    }

    public TextureRenderer(Bitmap2 bitmap, byte[] imageData) {
        assignImage(bitmap);

        // The header of the raw bytes decides whether later saves work on a clone.
        defaultResolution = ImageHeader.read(imageData).isDefaultResolution();
    }

    private Bitmap2 applyResolution() {
        if (defaultResolution) {
            return cloneImage();
        }
        return image;
    }

    @Override
    public void saveUncompressed(ImageStream stream) {
        DisposablePair res = new DisposablePair(image, applyResolution());
        try {
            writeAlpha(res.getSecond(), stream);
        } finally {
            res.dispose();
        }
    }

    @Override
    public void saveAsJpeg(ImageStream stream, int quality) {
        DisposablePair res = new DisposablePair(image, applyResolution());
        try {
            // Pixel format 8207 swaps in an RGB copy, and setSecond disposes any clone it
            // replaces.
            if (image.getPixelFormat() == 8207)
                res.setSecond(createRgbCopy());

            writeEncoded(res.getSecond(), stream, quality);
        } finally {
            res.dispose();
        }
    }

    @Override
    public void saveWithResolution(ImageStream stream) {
        DisposablePair res = new DisposablePair(this.image, applyResolution());
        try {
            // The image itself is written; the working bitmap only supplies the horizontal and
            // vertical DPI.
            writeImageWithResolution(image, stream, PlatformInfo.getDpiX(res.getSecond()),
                    PlatformInfo.getDpiY(res.getSecond()));
        } finally {
            res.dispose();
        }
    }

    @Override
    public void saveWithCompression(ImageStream stream, int level) {
        DisposablePair res = new DisposablePair(image, applyResolution());
        try {
            StrokeRenderer rend = new StrokeRenderer();
            try {
                // The level is passed as the brush type, which selects the compression code, with
                // no extra encoder entry.
                rend.render(res.getSecond(), stream, level, false);
            } finally {
                rend.dispose();
            }
        } finally {
            res.dispose();
        }
    }

    @Override
    protected void disposeInternal(boolean disposing) {
    }
}
