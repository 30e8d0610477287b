package com.aspose.slides.internal.textmaster;

/**
 * The tertiary options record of a shape (type 0xF122), laid out like {@link ShapeOptions}.
 */
public class TertiaryShapeOptions extends ShapeOptions {
    public TertiaryShapeOptions() {
        super(0xF122);
    }
}
