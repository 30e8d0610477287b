package com.aspose.slides.internal.odf;

/**
 * The non-visual properties of a shape (nvSpPr): its drawing properties (cNvPr) and its shape
 * properties (cNvSpPr).
 */
public abstract class ShapeSiblingBase extends ElementBase {
    public abstract CNvPrElement getDrawingProps();

    public abstract NonVisualDrawingShapeProperties getNonVisualSpProps();

    /** The drawing properties (cNvPr), as getDrawingProps (the name callers use). */
    public final CNvPrElement getDrawingProperties() {
        return getDrawingProps();
    }
}
