package com.aspose.slides;

/**
 * Joins the caller's shape formatting controller of an SVG export (SVGOptions) with the SVG
 * renderer that writes the shapes, for the time of one export: what a shape or slide render to SVG
 * puts in its render settings. The controller may be null.
 */
final class ShapeFormattingAdapter
{
    private final SvgTextRenderer renderer;
    private final IShapeFormattingController controller;

    ShapeFormattingAdapter(SvgTextRenderer renderer, IShapeFormattingController controller)
    {
        this.renderer = renderer;
        this.controller = controller;
    }
}
