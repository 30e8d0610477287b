package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.RectangleConverter;

/** A stretching block transfer: the source area is scaled to the destination area. */
public class ShapeInfo extends BlitElement {
    public ShapeInfo(int type, RectangleConverter destination, RectangleConverter source, long rasterOperation,
            Matrix transform, ArgbColor backgroundColor, ImageSource image) {
        super(type, destination, source, rasterOperation, transform, backgroundColor, image);
    }
}
