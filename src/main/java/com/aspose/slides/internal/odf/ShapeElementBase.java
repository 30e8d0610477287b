package com.aspose.slides.internal.odf;

/**
 * A connection shape (cxnSp) of a drawing part: its non-visual properties (nvCxnSpPr), its shape
 * properties (spPr) and its style references (style), with the delegate that adds the style.
 */
public abstract class ShapeElementBase extends ElementBase {
    public abstract NvParserBase getNonVisualProps();

    public abstract ShapeProperties getShapeProps();

    public abstract ShapeStyle getStyle();

    public abstract ShapeStyle.Factory getStyleAdder();
}
