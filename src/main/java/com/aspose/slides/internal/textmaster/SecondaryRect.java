package com.aspose.slides.internal.textmaster;

/**
 * The secondary anchor of a shape (type 0xF00E): a second rectangle, left, top, right and bottom
 * as 32-bit values in EMUs, kept beside the client anchor (for example for the shadow bounds).
 * It has the layout of a child anchor under its own record type.
 */
public class SecondaryRect extends ChildAnchor {
    public SecondaryRect() {
        super(0xF00E);
    }
}
