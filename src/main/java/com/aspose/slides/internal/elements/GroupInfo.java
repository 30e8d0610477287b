package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.RectangleConverter;

/** A bit block transfer: the source area has the size of the destination. */
public class GroupInfo extends BlitElement {
    public GroupInfo(int type, RectangleConverter destination, int sourceX, int sourceY, long rasterOperation,
            Matrix transform, ArgbColor backgroundColor, ImageSource image) {
        super(type, destination, new RectangleConverter(sourceX, sourceY, destination.getWidth(), destination.getHeight()),
                rasterOperation, transform, backgroundColor, image);
    }

    /** The left edge of the source area in the bitmap. */
    public int getLeft() {
        return getSourceX();
    }

    /** The top edge of the source area in the bitmap. */
    public int getTop() {
        return getSourceY();
    }

    /** The x of the destination area. */
    public int getOffsetX() {
        return getX();
    }

    /** The y of the destination area. */
    public int getOffsetY() {
        return getY();
    }

    /** The raster operation that combines source and destination. */
    public long getBlendMode() {
        return getRasterOperation();
    }

    public ImageSource getImageSource() {
        return getSource();
    }
}
