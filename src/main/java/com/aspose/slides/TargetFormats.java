package com.aspose.slides;

/**
 * The formats an imported style is applied to: the line, fill and effects of a shape, portion or
 * background, and the portion, paragraph or text frame format. A format that does not apply is
 * null.
 */
final class TargetFormats
{
    private final ILineFormat lineFormat;
    private final IFillFormat fillFormat;
    private final IEffectFormat effectFormat;
    private final PortionFormat portionFormat;
    private final ParagraphFormat paragraphFormat;
    private final TextFrameFormat textFrameFormat;

    TargetFormats(ILineFormat lineFormat, IFillFormat fillFormat, IEffectFormat effectFormat, PortionFormat portionFormat,
        ParagraphFormat paragraphFormat, TextFrameFormat textFrameFormat)
    {
        this.lineFormat = lineFormat;
        this.fillFormat = fillFormat;
        this.effectFormat = effectFormat;
        this.portionFormat = portionFormat;
        this.paragraphFormat = paragraphFormat;
        this.textFrameFormat = textFrameFormat;
    }

    /**
     * The line and fill of a connector or of a portion's text.
     */
    TargetFormats(ILineFormat lineFormat, IFillFormat fillFormat)
    {
        this(lineFormat, fillFormat, null, null, null, null);
    }

    TargetFormats(ParagraphFormat paragraphFormat)
    {
        this(null, null, null, null, paragraphFormat, null);
    }

    TargetFormats(PortionFormat portionFormat)
    {
        this(null, null, null, portionFormat, null, null);
    }

    TargetFormats(TextFrameFormat textFrameFormat)
    {
        this(null, null, null, null, null, textFrameFormat);
    }

    final ILineFormat getLineFormat()
    {
        return this.lineFormat;
    }

    final IFillFormat getFillFormat()
    {
        return this.fillFormat;
    }

    final IEffectFormat getEffectFormat()
    {
        return this.effectFormat;
    }

    final PortionFormat getPortionFormat()
    {
        return this.portionFormat;
    }

    final ParagraphFormat getParagraphFormat()
    {
        return this.paragraphFormat;
    }

    final TextFrameFormat getTextFrameFormat()
    {
        return this.textFrameFormat;
    }
}
