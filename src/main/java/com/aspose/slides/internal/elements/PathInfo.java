package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.RectangleConverter;

/**
 * A block transfer through a monochrome mask: where the mask bit is set the source is drawn, where
 * it is clear the destination is kept. The mask is read from (maskX, maskY) on.
 */
public class PathInfo extends GroupInfo {
    private final ImageSource mask;
    private final int maskX;
    private final int maskY;

    public PathInfo(int type, RectangleConverter destination, int sourceX, int sourceY, long rasterOperation,
            Matrix transform, ArgbColor backgroundColor, ImageSource image, ImageSource mask, int maskX, int maskY) {
        super(type, destination, sourceX, sourceY, rasterOperation, transform, backgroundColor, image);
        this.mask = mask;
        this.maskX = maskX;
        this.maskY = maskY;
    }

    /** The mask bitmap, or null when the transfer is not masked. */
    public ImageSource getMask() {
        return mask;
    }

    public int getMaskX() {
        return maskX;
    }

    public int getMaskY() {
        return maskY;
    }
}
