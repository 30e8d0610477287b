package com.aspose.slides.internal.textmaster;

/**
 * The secondary options record of a shape (type 0xF121), laid out like {@link ShapeOptions}.
 */
public class SecondaryShapeOptions extends ShapeOptions {
    public SecondaryShapeOptions() {
        super(0xF121);
    }
}
