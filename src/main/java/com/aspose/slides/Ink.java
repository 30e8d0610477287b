package com.aspose.slides;

/**
 * A shape of ink: strokes drawn by hand, shown in the shape's frame.
 */
public class Ink extends Shape {
    Ink(IParentComponent parent) {
        super(parent);
    }
}
