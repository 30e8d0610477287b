package com.aspose.slides.internal.imagecodecs;

import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.imageio.ImageFrame;
import com.aspose.slides.internal.imaging.ExtLstHolder;
import com.aspose.slides.internal.imaging.PixelFormat;

/** A frame read by a codec together with its format, pixel size and pixel kind. */
public class ImagePic {
    private final ImageFrame frame;
    private final ImageSource owner;
    private final ExtLstHolder format;
    private final int width;
    private final int height;
    private final PixelFormat pixelFormat;

    /** owner is the image the frame belongs to, or null for a frame not yet part of one. */
    public ImagePic(ImageFrame frame, ImageSource owner, ExtLstHolder format, int width, int height,
            PixelFormat pixelFormat) {
        this.frame = frame;
        this.owner = owner;
        this.format = format;
        this.width = width;
        this.height = height;
        this.pixelFormat = pixelFormat;
    }

    public ImageFrame getFrame() {
        return frame;
    }

    public ImageSource getOwner() {
        return owner;
    }

    public ExtLstHolder getFormat() {
        return format;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public PixelFormat getPixelFormat() {
        return pixelFormat;
    }
}
