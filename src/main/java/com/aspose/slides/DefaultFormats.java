package com.aspose.slides;

/**
 * The formats a shape reads until it gets formats of its own: a line, 3-D and effect format with
 * nothing defined, and empty bounds. Shapes share them through the accessors of forPresentation.
 */
final class DefaultFormats
{
    static final LineFormat LINE_FORMAT = new LineFormat(null);
    static final ThreeDFormat THREE_D_FORMAT = new ThreeDFormat(null);
    static final EffectFormat EFFECT_FORMAT = new EffectFormat(null);
    static final ShapeBounds SHAPE_BOUNDS = new ShapeBounds();
    /**
     * The style id a table compares its own with: a table whose id differs takes its cells' line
     * fallback from the table. The tree gives no value; this is a name numbered in declaration order.
     */
    static final String DEFAULT_STYLE_ID = "0";

    // The accessors hold nothing per presentation, so one instance serves all.
    private static final FormatAccessors SHARED_ACCESSORS = new FormatAccessors2();

    private DefaultFormats()
    {
    }

    /**
     * The format accessors the shapes of a presentation use; the shared accessors, which keep no
     * values and hand out the defaults above.
     */
    static FormatAccessors forPresentation(IPresentationComponent presentation)
    {
        return SHARED_ACCESSORS;
    }
}
