package com.aspose.slides;

/**
 * Set on the SVG options by the caller of an SVG export, to take part in how each shape is written
 * (ShapeFormattingAdapter hands it to the SVG renderer of the export). Null, the default, leaves
 * every shape as the renderer writes it.
 */
public interface IShapeFormattingController
{
}
