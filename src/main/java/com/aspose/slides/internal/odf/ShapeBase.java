package com.aspose.slides.internal.odf;

/**
 * A shape (sp) of a drawing part: its non-visual properties (nvSpPr), its shape properties (spPr)
 * and its style references (style).
 */
public abstract class ShapeBase extends ElementBase {
    public abstract ShapeSiblingBase getNonVisualProperties();

    public abstract ShapeProperties getShapeProperties();

    public abstract ShapeStyle getStyle();
}
