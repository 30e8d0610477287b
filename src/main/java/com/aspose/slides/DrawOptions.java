package com.aspose.slides;

/**
 * What one drawing of a slide includes and how: set by the caller (thumbnail, image, SVG) before
 * drawSlide. The render settings (SVG mode, cropped pictures, resolution) are those of any render;
 * these add what only a whole slide has. The defaults draw the background and no outline, at
 * screen resolution.
 */
final class DrawOptions extends RenderSettings
{
    /**
     * Fill the slide frame with the slide's background before the shapes.
     */
    boolean drawBackground = true;

    /**
     * Frame the slide with a thin border after the shapes.
     */
    boolean drawOutline;

    /**
     * Clip what lies outside the slide.
     */
    boolean cropToSlide;

    /**
     * Lets the caller change shape formatting while drawing (SVG output); null for none.
     */
    ShapeFormattingAdapter formattingAdapter;

    DrawOptions()
    {
    }
}
