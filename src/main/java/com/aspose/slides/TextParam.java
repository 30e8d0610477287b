package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.ms.System.Nullable;

/**
 * What one run of text is drawn with: the font (name, size, style and the candidate resolved from
 * the presentation's fonts), the text fill and outline, the text effects (glow, shadows,
 * reflection), spacing, escapement and capitals, and the run's place in its line. The text layout
 * makes one per run; the renderers read it.
 */
class TextParam
{
    /**
     * The font request of a run: name, height in points and style.
     */
    static final class FontArgs
    {
        public String Name;
        public float Height;
        public boolean Bold;
        public boolean Italic;
        public boolean Underline;
        public boolean Strike;

        /**
         * Takes bold, italic, underline and strike-through from the effective portion format; an empty name
         * becomes defaultFont.
         */
        void set(IBasePortionFormatEffectiveData format, String defaultFont)
        {
            if (format != null)
            {
                Bold = format.getFontBold();
                Italic = format.getFontItalic();
                Underline = format.getFontUnderline() != TextUnderlineType.None
                        && format.getFontUnderline() != TextUnderlineType.NotDefined;
                Strike = format.getStrikethroughType() != TextStrikethroughType.None
                        && format.getStrikethroughType() != TextStrikethroughType.NotDefined;
            }
            if (Name == null || Name.length() == 0)
                Name = defaultFont;
        }

        FontArgs Clone()
        {
            FontArgs copy = new FontArgs();
            copy.Name = Name;
            copy.Height = Height;
            copy.Bold = Bold;
            copy.Italic = Italic;
            copy.Underline = Underline;
            copy.Strike = Strike;
            return copy;
        }
    }

    // The code point a font candidate is asked for: every text font maps the space.
    private static final int PROBE_CHAR = ' ';

    private final Presentation presentation;
    private FontArgs fontArgs;
    private FontCandidate fontCandidate;
    private final String defaultFont;
    private final byte charSet;
    private final byte pitchFamily;
    private final byte[] panose;
    private final byte charClass;
    private final int dpi;
    private final byte textVerticalType;
    private final IShape shape;
    private Integer color;
    private boolean watermark;
    private boolean bullet;
    private float[] charPositions;
    private float characterWidth = Float.NaN;
    private Nullable<Boolean> lineStart = new Nullable<Boolean>();
    private Nullable<Boolean> lineEnd = new Nullable<Boolean>();
    private ShapeRenderable fill;
    private LineFormatState lineFormat;
    private ArgbColor shadowColor;

    /** The portion drawn; null for text that is not a portion's (a watermark). */
    final Portion portion;
    /** The effective format of the portion; null without a portion. */
    final PortionFormatEffectiveDataImpl portionFormat;
    /** The slide the text is on; null when unknown. */
    final IBaseSlide owner;
    final ShapeFrame shapeFrame;
    final boolean hasShapeFrame;
    /** The glow of the text itself. */
    final IGlowEffectiveData textGlow;
    /** The glow of a shape without fill, which PowerPoint draws around the text. */
    final IGlowEffectiveData glowEffect;
    final IOuterShadowEffectiveData outerShadow;
    /** The outer shadow of a shape without fill, drawn behind the text's own. */
    final IOuterShadowEffectiveData backOuterShadow;
    final IInnerShadowEffectiveData innerShadow;
    final IReflectionEffectiveData reflection;

    /**
     * Text drawn outside of a portion (a watermark): the font of args at dpi, in the
     * presentation's fonts.
     */
    TextParam(Presentation presentation, int dpi, FontArgs args)
    {
        this.presentation = presentation;
        this.fontArgs = args;
        this.defaultFont = args.Name;
        this.charSet = 1;
        this.pitchFamily = 0;
        this.panose = null;
        this.charClass = 0;
        this.dpi = dpi;
        this.textVerticalType = 0; // horizontal
        this.shape = null;
        this.portion = null;
        this.portionFormat = null;
        this.owner = null;
        this.shapeFrame = null;
        this.hasShapeFrame = false;
        this.textGlow = null;
        this.glowEffect = null;
        this.outerShadow = null;
        this.backOuterShadow = null;
        this.innerShadow = null;
        this.reflection = null;
    }

    /**
     * A run of portion: its effective format, the font request args with the font's char set,
     * pitch and family and panose, the font used when the requested one is missing, the class of
     * the run's characters (1 East Asian, 2 complex script, 3 symbol, 4 emoji, else Latin), the
     * frame and shape the text is in, the resolution and the vertical type of the text frame.
     */
    TextParam(Portion portion, PortionFormatEffectiveDataImpl portionFormat, FontArgs args, byte charSet,
              byte pitchFamily, byte[] panose, String defaultFont, byte charClass, ShapeFrame shapeFrame, int dpi,
              IShape shape, byte textVerticalType)
    {
        this.presentation = portion == null ? null : (Presentation) portion.getPresentation();
        this.portion = portion;
        this.portionFormat = portionFormat;
        this.fontArgs = args;
        this.charSet = charSet;
        this.pitchFamily = pitchFamily;
        this.panose = panose;
        this.defaultFont = defaultFont;
        this.charClass = charClass;
        this.shapeFrame = shapeFrame;
        this.hasShapeFrame = shapeFrame != null;
        this.dpi = dpi;
        this.shape = shape;
        this.textVerticalType = textVerticalType;
        this.owner = portion == null ? null : portion.getSlide();

        IEffectFormatEffectiveData effects = portionFormat == null ? null : portionFormat.getEffectFormat();
        this.textGlow = effects == null ? null : effects.getGlowEffect();
        this.outerShadow = effects == null ? null : effects.getOuterShadowEffect();
        this.innerShadow = effects == null ? null : effects.getInnerShadowEffect();
        this.reflection = effects == null ? null : effects.getReflectionEffect();

        // The effects of a shape without fill fall on its text.
        IEffectFormatEffectiveData shapeEffects = null;
        if (shape != null && shape.getFillFormat() != null
                && shape.getFillFormat().getEffective().getFillType() == FillType.NoFill
                && shape.getEffectFormat() != null)
        {
            shapeEffects = ((EffectFormat) shape.getEffectFormat()).getEffective();
        }
        this.glowEffect = shapeEffects == null ? null : shapeEffects.getGlowEffect();
        this.backOuterShadow = shapeEffects == null ? null : shapeEffects.getOuterShadowEffect();
    }

    private TextParam(TextParam source, FontArgs args)
    {
        this.presentation = source.presentation;
        this.fontArgs = args;
        this.defaultFont = source.defaultFont;
        this.charSet = source.charSet;
        this.pitchFamily = source.pitchFamily;
        this.panose = source.panose;
        this.charClass = source.charClass;
        this.dpi = source.dpi;
        this.textVerticalType = source.textVerticalType;
        this.shape = source.shape;
        this.color = source.color;
        this.watermark = source.watermark;
        this.bullet = source.bullet;
        this.charPositions = source.charPositions;
        this.characterWidth = source.characterWidth;
        this.lineStart = source.lineStart;
        this.lineEnd = source.lineEnd;
        this.fill = source.fill;
        this.lineFormat = source.lineFormat;
        this.shadowColor = source.shadowColor;
        this.portion = source.portion;
        this.portionFormat = source.portionFormat;
        this.owner = source.owner;
        this.shapeFrame = source.shapeFrame;
        this.hasShapeFrame = source.hasShapeFrame;
        this.textGlow = source.textGlow;
        this.glowEffect = source.glowEffect;
        this.outerShadow = source.outerShadow;
        this.backOuterShadow = source.backOuterShadow;
        this.innerShadow = source.innerShadow;
        this.reflection = source.reflection;
    }

    /** A copy that can be renamed or resized without touching this one. */
    final TextParam copy()
    {
        return new TextParam(this, fontArgs.Clone());
    }

    /** A copy at another font size, as for small capitals. */
    final TextParam withFontSize(float size)
    {
        FontArgs args = fontArgs.Clone();
        args.Height = size;
        return new TextParam(this, args);
    }

    /**
     * A copy in the font used when the requested font is missing: the default font, or the
     * requested font's own substitute when there is no default font (getFontCandidate).
     */
    final TextParam withDefaultFont()
    {
        FontArgs args = fontArgs.Clone();
        if (defaultFont != null)
            args.Name = defaultFont;
        return new TextParam(this, args);
    }

    final String getFontName()
    {
        return fontArgs.Name;
    }

    final void setFontName(String name)
    {
        fontArgs.Name = name;
        fontCandidate = null;
    }

    /** The font height in points. */
    final float getFontSize()
    {
        return fontArgs.Height;
    }

    final void setFontSize(float size)
    {
        fontArgs.Height = size;
        fontCandidate = null;
    }

    final float getFontHeight()
    {
        return getFontSize();
    }

    final float getTextSize()
    {
        return getFontSize();
    }

    final boolean isBold()
    {
        return fontArgs.Bold;
    }

    final boolean isItalic()
    {
        return fontArgs.Italic;
    }

    final boolean isUnderline()
    {
        return fontArgs.Underline;
    }

    final boolean isStrikethrough()
    {
        return fontArgs.Strike;
    }

    final byte getCharSet()
    {
        return charSet;
    }

    final byte getPitchFamily()
    {
        return pitchFamily;
    }

    final byte[] getPanose()
    {
        return panose;
    }

    /** 1 East Asian, 2 complex script, 3 symbol, 4 emoji, 0 Latin. */
    final byte getCharClass()
    {
        return charClass;
    }

    final byte getTextVerticalType()
    {
        return textVerticalType;
    }

    /** The resolution the text is laid out at, in dots per inch. */
    final int getZoom()
    {
        return dpi;
    }

    /** The font height at the layout resolution, in dots: a 12 pt font at 96 dpi gives 16. */
    final float getFontScale()
    {
        return getFontSize() * dpi / 72.0F;
    }

    final IShape getShape()
    {
        return shape;
    }

    final ShapeFrame getShapeFrame()
    {
        return shapeFrame;
    }

    /**
     * The font of name, style and size from the presentation's fonts; when the presentation has
     * none of that name, the default font, then the default regular font of the presentation.
     */
    final FontCandidate getFontCandidate()
    {
        if (fontCandidate == null && presentation != null)
        {
            byte style = (byte) ((fontArgs.Bold ? 1 : 0) | (fontArgs.Italic ? 2 : 0));
            // 0 is horizontal text and -1 not defined; the other types set the glyphs upright.
            boolean vertical = textVerticalType > 0;
            FontsManager fonts = presentation.getFontsManager();
            fontCandidate = fonts.findCandidate(fontArgs.Name, style, pitchFamily, fontArgs.Height, PROBE_CHAR, vertical);
            if (fontCandidate == null && defaultFont != null)
                fontCandidate = fonts.findCandidate(defaultFont, style, pitchFamily, fontArgs.Height, PROBE_CHAR, vertical);
            String regular = fonts.getDefaultRegularFont();
            if (fontCandidate == null && regular != null && regular.length() > 0)
                fontCandidate = fonts.findCandidate(regular, style, pitchFamily, fontArgs.Height, PROBE_CHAR, vertical);
        }
        return fontCandidate;
    }

    /**
     * The font the text is drawn in, at the run's size in points: the font candidate's
     * (FontCandidate.getFont), or the installed family of the font name (the default family when
     * it is not installed) in the run's style when the presentation has no candidate.
     */
    final com.aspose.slides.internal.graphics.FontInfo getFontInfo()
    {
        FontCandidate candidate = getFontCandidate();
        if (candidate != null)
            return candidate.getFont();
        int style = (fontArgs.Bold ? 1 : 0) | (fontArgs.Italic ? 2 : 0);
        return new com.aspose.slides.internal.drawing.TextFont(getFontName(), getFontSize(), style);
    }

    /** The effective language of the text; null without a portion. */
    final String getLanguageId()
    {
        return portionFormat == null ? null : portionFormat.getLanguageId();
    }

    /** The baseline shift in percent of the font height: positive raises (superscript). */
    final float getEscapement()
    {
        return portionFormat == null ? 0.0F : portionFormat.getEscapement();
    }

    /** The extra space between characters in points. */
    final float getSpacing()
    {
        return portionFormat == null ? 0.0F : portionFormat.getSpacing();
    }

    /** 1 when the text runs right to left (its paragraph is a right-to-left one), else 0. */
    final byte getTextDirection()
    {
        Paragraph paragraph = portion == null ? null : portion.getParagraph();
        return (byte) (paragraph != null && paragraph.getParagraphFormat().getEffective().getRightToLeft() ? 1 : 0);
    }

    /**
     * The direction the text runs in, as internal.util.CharClassifier's script classes give it:
     * 2 (right to left) for the text of a right-to-left paragraph, else 1 (left to right).
     */
    final int getDirection()
    {
        return getTextDirection() == 1 ? com.aspose.slides.internal.util.CharClassifier.SCRIPT_RIGHT_TO_LEFT
                : com.aspose.slides.internal.util.CharClassifier.SCRIPT_LEFT_TO_RIGHT;
    }

    /**
     * The capitals of the text: 0 none, 1 small capitals, 2 all capitals. A paragraph's bullet,
     * drawn in the format of its first portion, is in none (as TextBlockLayout measured it).
     */
    final byte getTextCapType()
    {
        return portionFormat == null || bullet ? 0 : portionFormat.getTextCapType();
    }

    /** The width every character takes, NaN when characters keep their own widths. */
    final float getCharacterWidth()
    {
        return characterWidth;
    }

    final void setCharacterWidth(float value)
    {
        characterWidth = value;
    }

    /** The positions of the characters in the run, laid out; null before layout. */
    final float[] getCharPositions()
    {
        return charPositions;
    }

    final void setCharPositions(float[] value)
    {
        charPositions = value;
    }

    /** Whether the run starts its line; unset while the layout has not placed it. */
    final Nullable<Boolean> getLineStart()
    {
        return lineStart;
    }

    final void setLineStart(Nullable<Boolean> value)
    {
        lineStart = value;
    }

    /** Whether the run ends its line; unset while the layout has not placed it. */
    final Nullable<Boolean> getLineEnd()
    {
        return lineEnd;
    }

    final void setLineEnd(Nullable<Boolean> value)
    {
        lineEnd = value;
    }

    /** The fill the text is painted with, as the layout resolved it. */
    final ShapeRenderable getFill()
    {
        return fill;
    }

    final void setFill(ShapeRenderable value)
    {
        fill = value;
    }

    final ShapeRenderable getFillFormat()
    {
        return getFill();
    }

    final ShapeRenderable getFillRenderable()
    {
        return getFill();
    }

    /** The outline of the characters, as the layout resolved it; null without outline. */
    final LineFormatState getLineFormat()
    {
        return lineFormat;
    }

    final void setLineFormat(LineFormatState value)
    {
        lineFormat = value;
    }

    final LineFormatState getLineFormatState()
    {
        return getLineFormat();
    }

    /** The outline line of the characters and its pens; null without outline. */
    final TextOutlineInfo getOutlineInfo()
    {
        return lineFormat == null ? null : new TextOutlineInfo(lineFormat, fill);
    }

    /** The fill of the characters; null before the layout resolved it. */
    final TextFillInfo getTextFill()
    {
        return fill == null ? null : new TextFillInfo(fill);
    }

    /**
     * The one colour of the text: the colour set on the param, else the colour of a solid fill,
     * the first stop of a gradient or the fore colour of a pattern; empty for other fills.
     */
    final ArgbColor getFillColor()
    {
        if (color != null)
            return ArgbColor.fromArgb(color.intValue());
        IFillFormatEffectiveData format = portionFormat == null ? null : portionFormat.getFillFormat();
        if (format == null)
            return ArgbColor.Empty;
        Integer argb = null;
        switch (format.getFillType())
        {
            case FillType.Solid:
                argb = format.getSolidFillColor();
                break;
            case FillType.Gradient:
                if (format.getGradientFormat().getGradientStops().size() > 0)
                    argb = format.getGradientFormat().getGradientStops().get_Item(0).getColor();
                break;
            case FillType.Pattern:
                argb = format.getPatternFormat().getForeColor();
                break;
        }
        return argb == null ? ArgbColor.Empty : ArgbColor.fromArgb(argb.intValue());
    }

    /**
     * The colour of the text when 3-D text is drawn flat. The layout gives text no 3-D lighting,
     * so this is the colour of the fill itself (getFillColor).
     */
    final ArgbColor getFlatColor()
    {
        return getFillColor();
    }

    /** Sets the colour of the text, an ARGB value, in place of its fill's. */
    final void setColor(int argb)
    {
        color = Integer.valueOf(argb);
        // the text is then painted with a solid fill of that colour
        fill = new ShapeRenderable(ArgbColor.fromArgb(argb));
    }

    /** Whether the text is the evaluation watermark. */
    final boolean isWatermark()
    {
        return watermark;
    }

    final void setWatermark(boolean value)
    {
        watermark = value;
    }

    /** Marks the text as a paragraph's bullet (see getTextCapType). */
    final void setBullet(boolean value)
    {
        bullet = value;
    }

    /**
     * The colour of the plain shadow the layout gives the text (offset copy of the glyphs); null
     * without one.
     */
    final ArgbColor getShadowColor()
    {
        return shadowColor;
    }

    final void setShadowColor(ArgbColor value)
    {
        shadowColor = value;
    }

    final boolean hasSimpleShadow()
    {
        return shadowColor != null;
    }

    final boolean hasGlow()
    {
        return textGlow != null || glowEffect != null;
    }

    final IGlowEffectiveData getGlowEffect()
    {
        return textGlow != null ? textGlow : glowEffect;
    }

    final boolean hasOuterShadow()
    {
        return outerShadow != null || backOuterShadow != null;
    }

    final boolean hasInnerShadow()
    {
        return innerShadow != null;
    }

    final boolean hasReflection()
    {
        return reflection != null;
    }
}
