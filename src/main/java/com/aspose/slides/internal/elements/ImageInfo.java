/*
 * Holds an alpha-blended stretch of a source area onto a destination area. It adds the blend
 * settings (constant alpha and alpha format, see ColorInfo) to what ShapeInfo holds.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.RectangleConverter;

/** An alpha-blended block transfer: the source is composited over the destination. */
public class ImageInfo extends ShapeInfo {
    private final ColorInfo blend;

    public ImageInfo(int type, RectangleConverter destination, RectangleConverter source, ColorInfo blend,
            Matrix transform, ArgbColor backgroundColor, ImageSource image) {
        // The raster operation is fixed to the plain copy code 0x00CC0020, and blend carries how
        // the pixels combine.
        super(type, destination, source, 0x00CC0020L, transform, backgroundColor, image);
        this.blend = blend;
    }

    public ColorInfo getColor() {
        return blend;
    }
}
