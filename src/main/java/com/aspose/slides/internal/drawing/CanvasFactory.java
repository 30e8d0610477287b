package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.graphics.Canvas2;

/**
 * The canvases used where a fill gives nothing to paint: a fully transparent solid brush.
 */
public final class CanvasFactory {
    private static final SolidFill TRANSPARENT = createTransparent();

    private CanvasFactory() {
    }

    private static SolidFill createTransparent() {
        SolidFill fill = new SolidFill(0x00FFFFFF);
        fill.freeze();
        return fill;
    }

    /** The shared transparent canvas; it cannot be changed, so callers clone it to modify it. */
    public static Canvas2 create() {
        return TRANSPARENT;
    }

    /** A new transparent canvas of the caller's own. */
    public static Canvas2 createEmptyCanvas() {
        return new SolidFill(0x00FFFFFF);
    }
}
