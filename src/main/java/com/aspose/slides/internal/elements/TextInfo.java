package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.RectangleConverter;

/** A block transfer in which source pixels of one colour are treated as transparent. */
public class TextInfo extends ShapeInfo {
    private final ArgbColor transparentColor;

    public TextInfo(int type, RectangleConverter destination, RectangleConverter source, ArgbColor transparentColor,
            Matrix transform, ArgbColor backgroundColor, ImageSource image) {
        super(type, destination, source, 0x00CC0020L, transform, backgroundColor, image);
        this.transparentColor = transparentColor;
    }

    /** The source colour that is not drawn. */
    public ArgbColor getColor() {
        return transparentColor;
    }
}
