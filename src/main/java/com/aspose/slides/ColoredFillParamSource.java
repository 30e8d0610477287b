package com.aspose.slides;

/**
 * A fill source together with the colour context it is rendered in. ShapeRenderable.applyFillSource
 * makes the colour (when not null) the context for this source and for the sources after it, then
 * applies the wrapped source.
 */
final class ColoredFillParamSource implements IFillParamSource
{
    /**
     * The source the fill is taken from.
     */
    final IFillParamSource source;

    /**
     * The colour context, or null to keep the one already in effect.
     */
    final ColorFormatContext color;

    ColoredFillParamSource(IFillParamSource source, ColorFormatContext color)
    {
        this.source = source;
        this.color = color;
    }
}
