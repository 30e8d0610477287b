/*
 * Builds a text run's effective character formatting by layering local portion formats onto
 * tracked holders, then resolving theme fonts and colours against a slide. initFields and
 * inheritLocal put every holder in its unset state: -1 for byte flags, NaN for floats, null for
 * fonts and strings. The static setDefaults writes concrete defaults into an instance, and
 * applyFormat, reached through onLocalDataSet, passes each value of a local format to its holder
 * through setIfChanged. resolveFonts turns the four font holders into the resolved fonts that the
 * getters return, and resolveStyledColors resolves the highlight, line, fill and effect colours.
 * applyShapeEffects can copy glow, outer shadow and reflection from the enclosing shape, while
 * compareWith and copyValuesFrom compare and copy whole instances.
 */
package com.aspose.slides;

/**
 * TEffectiveData is the concrete subclass itself, so compareWith and copyValuesFrom take the
 * subclass type, and the casts in isEffectiveEqual and setEffective hand them the other instance.
 */
abstract class PortionFormatEffectiveBase<TLocalData extends BasePortionFormat, TEffectiveData extends PortionFormatEffectiveBase<TLocalData, TEffectiveData>>
    extends AccessibleEffectiveData implements IBasePortionFormatEffectiveData
{
    // Theme font references: minor/major fonts for latin, east asian and complex script.
    private static final com.aspose.slides.internal.util.FormatNameTable themeFontNames = new com.aspose.slides.internal.util.FormatNameTable("+mn-lt", "+mn-ea", "+mn-cs", "+mj-lt", "+mj-ea", "+mj-cs");
    /**
     * Set by applyShapeEffects when the shape's reflection is copied into shapeEffectFormat,
     * cleared by each applyFormat, and checked by compareWith; glowApplied and outerShadowApplied
     * follow the same rules for glow and outer shadow.
     */
    boolean reflectionApplied;
    /**
     * applyFormat gives it the local format's highlight colour, resolveStyledColors resolves it
     * with ColorKey.EMPTY, and getHighlightColorData reads the result.
     */
    ColorResolver highlightColor;
    EffectStyle underlineLineFormat;
    AccessibleFillFormatEffectiveData underlineFillFormat;
    boolean outerShadowApplied;
    /**
     * Resolved East Asian font returned by getEastAsianFont; resolveFonts builds it from
     * eastAsianFontHolder or sets it to null, so it is only current after resolveFonts has run.
     * latinFont, complexScriptFont and symbolFont work the same way with their own holders.
     */
    FontData eastAsianFont;
    /**
     * True until an applied format has a non-null Latin font; setDefaults sets it, and each
     * applyFormat can only turn it false. defaultFontHeight and defaultFontBold work the same way
     * for a NaN height and a bold value of -1.
     */
    boolean latinFontUnset;
    EffectStyle lineFormat;
    AccessibleFillFormatEffectiveData fillFormat;
    FontData complexScriptFont;
    /**
     * Holds effects copied from the enclosing shape by applyShapeEffects; it is kept apart from
     * effectFormat, which getEffectFormat returns and which applyFormat loads from the local
     * format.
     */
    EffectFormatEffectiveData shapeEffectFormat;
    boolean defaultFontHeight;
    boolean defaultFontBold;
    FontData symbolFont;
    boolean glowApplied;
    FontData latinFont;
    EffectFormatEffectiveData effectFormat;
    /**
     * For byte flag holders, -1 (given by initFields and inheritLocal) means no value yet, and the
     * boolean getters report true only for 1, so both -1 and 0 read as false. These initializers
     * run before the constructor body, where initFields replaces each holder.
     */
    TrackedReference<Byte> fontBold = new TrackedReference<Byte>();
    TrackedReference<Byte> fontItalic = new TrackedReference<Byte>();
    TrackedReference<Byte> kumimoji = new TrackedReference<Byte>();
    TrackedReference<Byte> normaliseHeight = new TrackedReference<Byte>();
    TrackedReference<Byte> proofDisabled = new TrackedReference<Byte>();
    TrackedReference<Byte> fontUnderline = new TrackedReference<Byte>();
    TrackedReference<Byte> textCapType = new TrackedReference<Byte>();
    TrackedReference<Byte> strikethroughType = new TrackedReference<Byte>();
    TrackedReference<Byte> smartTagClean = new TrackedReference<Byte>();
    TrackedReference<Byte> hardUnderlineLine = new TrackedReference<Byte>();
    TrackedReference<Byte> hardUnderlineFill = new TrackedReference<Byte>();
    /**
     * Float holders use NaN as their unset value, so getFontHeight, getEscapement,
     * getKerningMinimalSize and getSpacing return NaN until a value is supplied.
     */
    TrackedReference<Float> fontHeight = new TrackedReference<Float>();
    /**
     * Raw fonts from the applied formats, kept apart from the resolved fonts, so a theme name such
     * as "+mn-lt" stays here while resolveFonts puts the scheme's font into latinFont and the
     * others.
     */
    TrackedValue<FontData> latinFontHolder = new TrackedValue<FontData>();
    TrackedValue<FontData> eastAsianFontHolder = new TrackedValue<FontData>();
    TrackedValue<FontData> complexScriptFontHolder = new TrackedValue<FontData>();
    TrackedValue<FontData> symbolFontHolder = new TrackedValue<FontData>();
    TrackedReference<Float> escapement = new TrackedReference<Float>();
    TrackedReference<Float> kerningMinimalSize = new TrackedReference<Float>();
    TrackedValue<String> languageId = new TrackedValue<String>();
    TrackedValue<String> alternativeLanguageId = new TrackedValue<String>();
    TrackedReference<Byte> rightToLeft = new TrackedReference<Byte>();
    TrackedReference<Float> spacing = new TrackedReference<Float>();

    PortionFormatEffectiveBase(TLocalData format)
    {
        super(format);
        // Both constructors end with initFields, so once construction finishes each holder is a
        // fresh unset instance, replacing any holder assigned earlier during construction.
        initFields();
    }

    PortionFormatEffectiveBase(AccessibleEffectiveData source)
    {
        super(source);
        initFields();
    }

    /**
     * Starts from a copy of the holder's font and then replaces only its name, which is read from
     * the fontData argument rather than from the holder. A null or empty name leaves the copied
     * name in place. A name starting with '+' is first looked up by resolveThemeLanguageId; if
     * that gives nothing, resolveThemeFontName supplies it, and that method also returns a plain
     * name unchanged. So "+mj-lt" takes the major set's Latin font, and "Arial" stays "Arial".
     */
    private void resolveLatinFont(IFontData fontData, IFontSchemeEffectiveData scheme)
    {
        this.latinFont = new FontData(this.latinFontHolder.getValue());
        String fontName = fontData.getFontName();
        if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(fontName))
        {
            String themeName = null;
            // charAt(0) cannot fail here, since null and empty names were excluded just above.
            if (fontName.charAt(0) == '+')
                themeName = resolveThemeLanguageId(scheme, fontName);
            if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(themeName))
                this.latinFont.setFontName(themeName);
            else
                this.latinFont.setFontName(resolveThemeFontName(scheme, fontData));
        }
    }

    /**
     * Same steps as resolveLatinFont, but with one difference: when a theme name resolves to a
     * null or empty name, the resolved Latin font's name is used. That fallback is why
     * resolveFonts resolves the Latin font before this one.
     */
    private void resolveComplexScriptFont(IFontSchemeEffectiveData scheme)
    {
        this.complexScriptFont = new FontData(this.complexScriptFontHolder.getValue());
        // Here the name comes from the holder itself, unlike resolveLatinFont, which reads it from
        // its argument.
        String fontName = this.complexScriptFontHolder.getValue().getFontName();
        if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(fontName))
        {
            String themeName = null;
            if (fontName.charAt(0) == '+')
                themeName = resolveThemeLanguageId(scheme, fontName);
            if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(themeName))
                this.complexScriptFont.setFontName(themeName);
            else
            {
                String resolvedName = resolveThemeFontName(scheme, this.complexScriptFontHolder.getValue());
                if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(resolvedName))
                    this.complexScriptFont.setFontName(resolvedName);
                else
                    this.complexScriptFont.setFontName(this.latinFont.getFontName());
            }
        }
    }

    /**
     * Writes concrete defaults into another instance: 0 for the byte flags except smartTagClean,
     * which becomes 1; the default font for Latin, East Asian and complex script; a Wingdings
     * symbol font; 0 for escapement and spacing; and an empty highlight. fontHeight and
     * kerningMinimalSize are not touched, so they keep what they held, which is NaN after
     * initFields. The three default-tracking flags become true, so a later applyFormat can clear
     * them.
     */
    static <TEffectiveData extends PortionFormatEffectiveBase> void setDefaults(TEffectiveData other)
    {
        LineFormat lineFormat;
        // Passing the typed null variable selects the EffectStyle constructor that takes a
        // LineFormat, so both line styles come from the default style of a style built on no line
        // format.
        other.lineFormat = new EffectStyle(lineFormat = null).getDefaultStyle();
        other.underlineLineFormat = new EffectStyle(lineFormat).getDefaultStyle();
        other.highlightColor.bindResult(com.aspose.slides.internal.graphics.ArgbColor.EMPTY.copy());
        other.fontBold.setValue(Byte.valueOf((byte)0));
        other.fontItalic.setValue(Byte.valueOf((byte)0));
        other.kumimoji.setValue(Byte.valueOf((byte)0));
        other.normaliseHeight.setValue(Byte.valueOf((byte)0));
        other.proofDisabled.setValue(Byte.valueOf((byte)0));
        other.fontUnderline.setValue(Byte.valueOf((byte)0));
        other.textCapType.setValue(Byte.valueOf((byte)0));
        other.strikethroughType.setValue(Byte.valueOf((byte)0));
        other.smartTagClean.setValue(Byte.valueOf((byte)1));
        other.hardUnderlineLine.setValue(Byte.valueOf((byte)0));
        other.hardUnderlineFill.setValue(Byte.valueOf((byte)0));
        other.latinFontHolder.setValue(FontDefaults.DEFAULT_FONT);
        other.eastAsianFontHolder.setValue(FontDefaults.DEFAULT_FONT);
        other.complexScriptFontHolder.setValue(FontDefaults.DEFAULT_FONT);
        FontData symbolData = new FontData("Wingdings");
        symbolData.setCharset((byte)2);
        other.symbolFontHolder.setValue(symbolData);
        other.escapement.setValue(Float.valueOf(0.0F));
        // No language id until a format sets one.
        other.languageId.setValue(null);
        other.alternativeLanguageId.setValue(null);
        other.rightToLeft.setValue(Byte.valueOf((byte)0));
        other.spacing.setValue(Float.valueOf(0.0F));
        other.latinFontUnset = true;
        other.defaultFontHeight = true;
        other.defaultFontBold = true;
    }

    /**
     * Makes this instance the owner of every nested format and of the colour resolver, and gives
     * each holder its unset value. inheritLocal calls setInitial with the same values, so the two
     * lists must be kept in step.
     */
    private void initFields()
    {
        this.lineFormat = new EffectStyle(this);
        this.fillFormat = new AccessibleFillFormatEffectiveData(this);
        this.effectFormat = new EffectFormatEffectiveData(this);
        this.shapeEffectFormat = new EffectFormatEffectiveData(this);
        this.highlightColor = new ColorResolver(this);
        this.underlineLineFormat = new EffectStyle(this);
        this.underlineFillFormat = new AccessibleFillFormatEffectiveData(this);
        this.fontBold = new TrackedReference<Byte>(Byte.valueOf((byte)(-1)));
        this.fontItalic = new TrackedReference<Byte>(Byte.valueOf((byte)(-1)));
        this.kumimoji = new TrackedReference<Byte>(Byte.valueOf((byte)(-1)));
        this.normaliseHeight = new TrackedReference<Byte>(Byte.valueOf((byte)(-1)));
        this.proofDisabled = new TrackedReference<Byte>(Byte.valueOf((byte)(-1)));
        this.fontUnderline = new TrackedReference<Byte>(Byte.valueOf((byte)(-1)));
        this.textCapType = new TrackedReference<Byte>(Byte.valueOf((byte)(-1)));
        this.strikethroughType = new TrackedReference<Byte>(Byte.valueOf((byte)(-1)));
        this.smartTagClean = new TrackedReference<Byte>(Byte.valueOf((byte)(-1)));
        this.hardUnderlineLine = new TrackedReference<Byte>(Byte.valueOf((byte)(-1)));
        this.hardUnderlineFill = new TrackedReference<Byte>(Byte.valueOf((byte)(-1)));
        this.fontHeight = new TrackedReference<Float>(Float.valueOf(Float.NaN));
        this.latinFontHolder = new TrackedValue<FontData>(null);
        this.eastAsianFontHolder = new TrackedValue<FontData>(null);
        this.complexScriptFontHolder = new TrackedValue<FontData>(null);
        this.symbolFontHolder = new TrackedValue<FontData>(null);
        this.escapement = new TrackedReference<Float>(Float.valueOf(Float.NaN));
        this.kerningMinimalSize = new TrackedReference<Float>(Float.valueOf(Float.NaN));
        this.languageId = new TrackedValue<String>(null);
        this.alternativeLanguageId = new TrackedValue<String>(null);
        this.spacing = new TrackedReference<Float>(Float.valueOf(Float.NaN));
        this.rightToLeft = new TrackedReference<Byte>(Byte.valueOf((byte)(-1)));
    }

    /**
     * The symbol font gets no theme lookup; its resolved font is just a copy of the holder's font.
     */
    private void resolveSymbolFont()
    {
        this.symbolFont = new FontData(this.symbolFontHolder.getValue());
    }

    /**
     * Same steps as resolveComplexScriptFont, but a null or empty resolved name falls back to the
     * resolved complex-script font, which resolveFonts resolves just before this one.
     */
    private void resolveEastAsianFont(IFontSchemeEffectiveData scheme)
    {
        this.eastAsianFont = new FontData(this.eastAsianFontHolder.getValue());
        String fontName = this.eastAsianFontHolder.getValue().getFontName();
        if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(fontName))
        {
            String themeName = null;
            if (fontName.charAt(0) == '+')
                themeName = resolveThemeLanguageId(scheme, fontName);
            if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(themeName))
                this.eastAsianFont.setFontName(themeName);
            else
            {
                String resolvedName = resolveThemeFontName(scheme, this.eastAsianFontHolder.getValue());
                if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(resolvedName))
                    this.eastAsianFont.setFontName(resolvedName);
                else
                    this.eastAsianFont.setFontName(this.complexScriptFont.getFontName());
            }
        }
    }

    /**
     * Returns the colour last resolved by resolveStyledColors; before that it holds whatever the
     * resolver started with, or the empty colour that setDefaults binds.
     */
    com.aspose.slides.internal.graphics.ArgbColor getHighlightColorData()
    {
        return this.highlightColor.getResolvedResult();
    }

    /**
     * Returns the stored height with no autofit scaling, and NaN while no height has been set.
     */
    final float getFontHeightRaw()
    {
        return this.fontHeight.getValue().floatValue();
    }

    /**
     * True only for 1. applyFormat stores 1 or 0 from the format's isRightToLeft, and the unset -1
     * reads as false.
     */
    public final boolean isRightToLeft()
    {
        return this.rightToLeft.getValue().byteValue() == 1;
    }

    /**
     * Maps a theme font name to a scheme font by its position in themeFontNames: positions 0 to 2
     * are the minor set's Latin, East Asian and complex-script fonts, and 3 to 5 are the major
     * set's. A '+' name that no case matches, or a scheme slot with no font, yields the default
     * font's name, and any other name comes back unchanged. The name must be non-empty, since
     * charAt(0) throws on an empty string.
     */
    final String resolveThemeFontName(IFontSchemeEffectiveData scheme, IFontData fontData)
    {
        IFontData resolved;
        String fontName = fontData.getFontName();
        if (fontName.charAt(0) == '+')
        {
            resolved = null;
            switch (themeFontNames.indexOf(fontName))
            {
                case 0:
                    resolved = scheme.getMinor().getLatinFont();
                    break;
                case 3:
                    resolved = scheme.getMajor().getLatinFont();
                    break;
                case 1:
                    resolved = scheme.getMinor().getEastAsianFont();
                    break;
                case 4:
                    resolved = scheme.getMajor().getEastAsianFont();
                    break;
                case 2:
                    resolved = scheme.getMinor().getComplexScriptFont();
                    break;
                case 5:
                    resolved = scheme.getMajor().getComplexScriptFont();
                    break;
                default:
                    break;
            }

            // For example, "+mn-cs" at position 2 gives the minor set's complex-script font; if
            // the scheme has none there, the name of FontData.getDefault() is used instead.
            fontName = (resolved != null) ? resolved.getFontName() : (FontData.getDefault()).getFontName();
        }
        return fontName;
    }

    /**
     * Uses the minor set for names starting "+mn" and the major set for "+mj", then returns that
     * set's font for the name's slot. Any other name, including a '+' name with another prefix,
     * gives null, which the resolve methods take as the cue to try resolveThemeFontName. For
     * example, "+mn-cs" gives the minor complex-script font's name, or null when the set has none.
     */
    final String resolveThemeLanguageId(IFontSchemeEffectiveData scheme, String name)
    {
        IFontsEffectiveData fonts;
        if (name.charAt(0) == '+')
        {
            if (com.aspose.slides.ms.System.StringUtil.startsWith(name, "+mn"))
                fonts = scheme.getMinor();
            else if (com.aspose.slides.ms.System.StringUtil.startsWith(name, "+mj"))
                fonts = scheme.getMajor();
            else
                return null;
            // The set's font of the name's slot: the text layout picks the slot each character
            // is drawn in by its script (TextBlockLayout.typefaceOf), not by the run's language.
            return fontNameOfSlot(fonts, name);
        }
        return null;
    }

    /**
     * The font of the set for the slot a theme font name ends with: -ea the East Asian font, -cs
     * the complex-script font, else (-lt) the Latin font. Null when the set has no font for it.
     */
    private static String fontNameOfSlot(IFontsEffectiveData fonts, String name)
    {
        // The suffix check is case-sensitive, so a name ending "-EA" falls through to the Latin
        // font.
        IFontData font = name.endsWith("-ea") ? fonts.getEastAsianFont()
                : name.endsWith("-cs") ? fonts.getComplexScriptFont() : fonts.getLatinFont();
        return font == null ? null : font.getFontName();
    }

    /**
     * Layers one local format onto this instance: super.onLocalDataSet runs first, then the nested
     * formats load their parts. Each underline format loads the run's own line or fill format
     * first and the underline-specific one after it, so the underline values are loaded last.
     */
    void applyFormat(TLocalData format)
    {
        super.onLocalDataSet(format);
        this.lineFormat.loadFormat(com.aspose.slides.internal.runtime.TypeChecker.asType(format.getLineFormat(), LineFormat.class));
        this.fillFormat.loadFormat(com.aspose.slides.internal.runtime.TypeChecker.asType(format.getFillFormat(), FillFormat.class));
        this.effectFormat.loadFrom(com.aspose.slides.internal.runtime.TypeChecker.asType(format.getEffectFormat(), EffectFormat.class));
        this.highlightColor.setDirectColor((ColorFormat)format.getHighlightColor());
        this.underlineLineFormat.loadFormat(com.aspose.slides.internal.runtime.TypeChecker.asType(format.getLineFormat(), LineFormat.class));
        this.underlineLineFormat.loadFormat(com.aspose.slides.internal.runtime.TypeChecker.asType(format.getUnderlineLineFormat(), LineFormat.class));
        this.underlineFillFormat.loadFormat(com.aspose.slides.internal.runtime.TypeChecker.asType(format.getFillFormat(), FillFormat.class));
        this.underlineFillFormat.loadFormat(com.aspose.slides.internal.runtime.TypeChecker.asType(format.getUnderlineFillFormat(), FillFormat.class));
        // Each holder receives the format's value through setIfChanged, with the format passed as
        // the source.
        this.fontBold.setIfChanged(format, format.getFontBold());
        this.fontItalic.setIfChanged(format, format.getFontItalic());
        this.kumimoji.setIfChanged(format, format.getKumimoji());
        this.normaliseHeight.setIfChanged(format, format.getNormaliseHeight());
        this.proofDisabled.setIfChanged(format, format.getProofDisabled());
        this.fontUnderline.setIfChanged(format, format.getFontUnderline());
        this.textCapType.setIfChanged(format, format.getTextCapType());
        this.strikethroughType.setIfChanged(format, format.getStrikethroughType());
        this.hardUnderlineLine.setIfChanged(format, format.isHardUnderlineLine());
        this.hardUnderlineFill.setIfChanged(format, format.isHardUnderlineFill());
        this.fontHeight.setIfChanged(format, format.getFontHeight());
        this.latinFontHolder.setIfChanged(format, com.aspose.slides.internal.runtime.TypeChecker.asType(format.getLatinFont(), FontData.class));
        this.eastAsianFontHolder.setIfChanged(format, com.aspose.slides.internal.runtime.TypeChecker.asType(format.getEastAsianFont(), FontData.class));
        this.complexScriptFontHolder.setIfChanged(format, com.aspose.slides.internal.runtime.TypeChecker.asType(format.getComplexScriptFont(), FontData.class));
        this.symbolFontHolder.setIfChanged(format, com.aspose.slides.internal.runtime.TypeChecker.asType(format.getSymbolFont(), FontData.class));
        this.escapement.setIfChanged(format, format.getEscapement());
        this.kerningMinimalSize.setIfChanged(format, format.getKerningMinimalSize());
        this.languageId.setIfChanged(format, format.getLanguageId());
        this.alternativeLanguageId.setIfChanged(format, format.getAlternativeLanguageId());
        this.spacing.setIfChanged(format, format.getSpacing());
        // The format reports right-to-left as a boolean, so this always passes 1 or 0, never the
        // unset -1.
        this.rightToLeft.setIfChanged(format, Byte.valueOf((byte)(format.isRightToLeft() ? 1 : 0)));

        // The three default flags can only go from true to false here. Any one format with a Latin
        // font, a height, or a bold value other than -1 clears the matching flag until setDefaults
        // or copyValuesFrom sets it again.
        this.latinFontUnset = (this.latinFontUnset && format.getLatinFont() == null);
        this.defaultFontHeight = (this.defaultFontHeight && com.aspose.slides.ms.System.FloatChecks.isNaN(format.getFontHeight()));
        this.defaultFontBold = (this.defaultFontBold && format.getFontBold() == -1);
        // The shape-effect flags are cleared on every format, so applyShapeEffects must run after
        // the last applyFormat for them to stay set.
        this.reflectionApplied = false;
        this.outerShadowApplied = false;
        this.glowApplied = false;
    }

    /**
     * Resolves the font holders against the slide theme's font scheme. Latin must come before
     * complex script, and complex script before East Asian, because their fallbacks read the
     * earlier result. A holder that reports unchanged gives a null resolved font. Without a slide,
     * all four fonts are set to the one object returned by FontData.getDefault(), with no theme
     * lookup. In both cases the nested formats then resolve their own fonts, with a slide that may
     * be null.
     */
    final void resolveFonts(IBaseSlide slide, IFontData fontData)
    {
        if (slide != null)
        {
            IFontSchemeEffectiveData fontScheme = slide.createThemeEffective().getFontScheme();
            if (!this.latinFontHolder.isUnchanged())
                resolveLatinFont(fontData, fontScheme);
            else
                this.latinFont = null;

            if (!this.complexScriptFontHolder.isUnchanged())
                resolveComplexScriptFont(fontScheme);
            else
                this.complexScriptFont = null;

            if (!this.eastAsianFontHolder.isUnchanged())
                resolveEastAsianFont(fontScheme);
            else
                this.eastAsianFont = null;

            if (!this.symbolFontHolder.isUnchanged())
                resolveSymbolFont();
            else
                this.symbolFont = null;
        }
        else
        {
            FontData defaultFont = FontData.getDefault();
            this.latinFont = defaultFont;
            this.eastAsianFont = defaultFont;
            this.complexScriptFont = defaultFont;
            this.symbolFont = defaultFont;
        }
        this.lineFormat.resolveFontDatas(slide);
        this.fillFormat.resolveFontDatas(slide);
        this.effectFormat.resolveFontDatas(slide);
        this.underlineLineFormat.resolveFontDatas(slide);
        this.underlineFillFormat.resolveFontDatas(slide);
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData data)
    {
        // The cast is unchecked and erases to PortionFormatEffectiveBase, so data of any other
        // class throws ClassCastException here.
        return compareWith((TEffectiveData)data);
    }

    /**
     * The effective effects of the shape, their theme fonts and scheme colours resolved for the
     * slide the shape is on (as GeometryShape resolves its fill and line); the shadow's colour is
     * read below (isDisabled).
     */
    private static EffectFormatEffectiveData shapeEffects(GeometryShape shape)
    {
        // Each call resolves fonts and colours again; applyShapeEffects can call this up to three
        // times for the same shape.
        EffectFormatEffectiveData effects = shape.getCachedEffectiveData().getEffectFormatEffective();
        effects.resolveFontDatas(shape.getSlide());
        effects.resolveStyledColors(shape.getSlide(), ColorKey.EMPTY);
        return effects;
    }

    // Takes glow, outer shadow and reflection over from the owning shape where they apply to its text.
    boolean applyShapeEffects(TLocalData format, boolean flag)
    {
        // findParent reports the shape through this one-element array; the slot stays null unless
        // findParent fills it.
        GeometryShape[] shapes = new GeometryShape[1];
        boolean changed = false;
        shapes[0] = null;
        ComponentResolver.findParent(GeometryShape.class, format, shapes);
        GeometryShape shape = shapes[0];
        // Glow is taken only from a grouped shape, and only when that shape has effects and one of
        // them is a glow.
        if (shape != null && shape.isGrouped())
        {
            EffectFormatEffectiveData effects = shapeEffects(shape);
            if (!effects.isNoEffects() && effects.getGlowEffect() != null)
            {
                this.shapeEffectFormat.glowHolder.copyValueFrom(effects.glowHolder.duplicate());
                this.glowApplied = true;
                changed = true;
            }
        }
        // Outer shadow and reflection are never taken from a SmartArtShape.
        if (shape != null
            && !com.aspose.slides.internal.runtime.TypeChecker.isInstance(shape, SmartArtShape.class))
        {
            if (shape.hasTextFrame())
            {
                IFillFormatEffectiveData fillFormat = shape.getFillFormat().getEffective();
                // The shadow is taken only when the shape's effective fill type reads 0 and the
                // shadow is present, not disabled and not degenerate.
                if (fillFormat.getFillType() == 0)
                {
                    EffectFormatEffectiveData effects = shapeEffects(shape);
                    if (
                        effects.getOuterShadowEffect() != null
                        && !((OuterShadowEffectiveData)effects
                                .getOuterShadowEffect()).isDisabled()
                                && !((OuterShadowEffectiveData)effects
                                        .getOuterShadowEffect()).isDegenerate()
                    )
                    {
                        this.shapeEffectFormat.outerShadowHolder.copyValueFrom(effects.outerShadowHolder.duplicate());
                        this.outerShadowApplied = true;
                        changed = true;
                    }
                }
            }
            // Reflection is taken only when this run has no reflection of its own and the shape
            // passes reflection on to its text.
            if (this.effectFormat.getReflectionEffect() == null && shape.propagatesReflection())
            {
                EffectFormatEffectiveData effects = shapeEffects(shape);
                if (effects.getReflectionEffect() != null)
                {
                    this.shapeEffectFormat.reflectionHolder.copyValueFrom(effects.reflectionHolder.duplicate());
                    this.reflectionApplied = true;
                    changed = true;
                }
            }
        }
        // If any effect was copied, clearLocalData is called with the format, and the result tells
        // matchesLocal's caller that something was taken.
        if (changed)
            clearLocalData(format);
        return changed;
    }

    @Override
    boolean matchesLocal(Object value, boolean flag)
    {
        return applyShapeEffects((TLocalData)value, flag);
    }

    /**
     * The same as clearLocalData; chart portion data calls it under this name before and after it
     * takes values from a chart element.
     */
    final void attachFormat(TLocalData format)
    {
        clearLocalData(format);
    }

    /**
     * Compares field by field and stops at the first difference. It compares the resolved fonts,
     * not their holders, so both instances should have been through resolveFonts.
     * shapeEffectFormat and the three default flags are not compared; only the flags for glow,
     * outer shadow and reflection taken from the shape are.
     */
    boolean compareWith(TEffectiveData other)
    {
        if (other == null)
            return false;
        if (!TrackedReference.areEqual(this.hardUnderlineFill, other.hardUnderlineFill))
            return false;
        if (!this.lineFormat.isSameAs(other.lineFormat))
            return false;
        if (!this.fillFormat.equalsEffective(other.fillFormat))
            return false;

        if (!this.effectFormat.isSameAs(other.effectFormat))
            return false;
        if (!this.highlightColor.isEqualTo(other.highlightColor))
            return false;
        if (!this.underlineLineFormat.isSameAs(other.underlineLineFormat))
            return false;
        if (!this.underlineFillFormat.equalsEffective(other.underlineFillFormat))
            return false;
        if (!TrackedReference.areEqual(this.fontBold, other.fontBold))
            return false;
        if (!TrackedReference.areEqual(this.fontItalic, other.fontItalic))
            return false;
        if (!TrackedReference.areEqual(this.kumimoji, other.kumimoji))
            return false;
        if (!TrackedReference.areEqual(this.normaliseHeight, other.normaliseHeight))
            return false;
        if (!TrackedReference.areEqual(this.proofDisabled, other.proofDisabled))
            return false;
        if (!TrackedReference.areEqual(this.fontUnderline, other.fontUnderline))
            return false;
        if (!TrackedReference.areEqual(this.textCapType, other.textCapType))
            return false;
        if (!TrackedReference.areEqual(this.strikethroughType, other.strikethroughType))
            return false;
        if (!TrackedReference.areEqual(this.smartTagClean, other.smartTagClean))
            return false;
        if (!TrackedReference.areEqual(this.hardUnderlineLine, other.hardUnderlineLine))
            return false;
        if (!TrackedReference.areEqual(this.fontHeight, other.fontHeight))
            return false;
        // All four fonts are compared with equalsFont(..., true); a null font on this side equals
        // only a null on the other side.
        if ((this.latinFont != null)
             ? !this.latinFont.equalsFont(other.latinFont, true)
             : (other.latinFont != null))
            return false;
        if ((this.eastAsianFont != null)
             ? !this.eastAsianFont.equalsFont(other.eastAsianFont, true)
             : (other.eastAsianFont != null))
            return false;
        if ((this.complexScriptFont != null)
             ? !this.complexScriptFont.equalsFont(other.complexScriptFont, true)
             : (other.complexScriptFont != null))
            return false;
        if ((this.symbolFont != null)
             ? !this.symbolFont.equalsFont(other.symbolFont, true)
             : (other.symbolFont != null))
            return false;
        if (!TrackedReference.areEqual(this.escapement, other.escapement))
            return false;
        if (!TrackedReference.areEqual(this.kerningMinimalSize, other.kerningMinimalSize))
            return false;
        if (!TrackedValue.areEqual(this.languageId, other.languageId))
            return false;
        if (!TrackedValue.areEqual(this.alternativeLanguageId, other.alternativeLanguageId))
            return false;
        if (!TrackedReference.areEqual(this.rightToLeft, other.rightToLeft))
            return false;
        if (!TrackedReference.areEqual(this.spacing, other.spacing))
            return false;

        return (
            (this.reflectionApplied == other.reflectionApplied)
            && (this.outerShadowApplied == other.outerShadowApplied)
            && (this.glowApplied == other.glowApplied)
        );
    }

    @Override
    public final String getAlternativeLanguageId()
    {
        return this.alternativeLanguageId.getValue();
    }

    @Override
    public final IFontData getComplexScriptFont()
    {
        return this.complexScriptFont;
    }

    @Override
    public final IFontData getEastAsianFont()
    {
        return this.eastAsianFont;
    }

    @Override
    public final IEffectFormatEffectiveData getEffectFormat()
    {
        return this.effectFormat;
    }

    @Override
    public final float getEscapement()
    {
        return this.escapement.getValue().floatValue();
    }

    @Override
    public final IFillFormatEffectiveData getFillFormat()
    {
        return this.fillFormat;
    }

    @Override
    public final boolean getFontBold()
    {
        // True only for 1, so an unset -1 (as after initFields) returns false, just like an
        // explicit 0.
        return this.fontBold.getValue().byteValue() == 1;
    }

    /**
     * The resolved font height without the autofit scale that getFontHeight applies.
     */
    final float getFontHeightValue()
    {
        return this.fontHeight.getValue().floatValue();
    }

    @Override
    public final float getFontHeight()
    {
        float portionFontHeight;
        // Without a parent, the stored height is returned unscaled.
        if (getParent() == null)
            return this.fontHeight.getValue().floatValue();
        // a paragraph's default run format has the paragraph's effective data for its parent: no portion
        BasePortionFormat format = com.aspose.slides.internal.runtime.TypeChecker.asType(getParent(), BasePortionFormat.class);
        Portion portion = format == null ? null : com.aspose.slides.internal.runtime.TypeChecker.asType(format.getParent_ISlideComponent(), Portion.class);
        // the format of a paragraph's end mark (a:endParaRPr) has the paragraph for its parent
        Paragraph paragraph = portion != null ? portion.getParentParagraph() : format == null ? null
                : com.aspose.slides.internal.runtime.TypeChecker.asType(format.getParent_ISlideComponent(), Paragraph.class);
        if (paragraph != null && paragraph.getParentTextFrame() != null)
        {
            // Reads the autofit data of the portion's text frame; this is only reached when the
            // portion (or the end mark) belongs to a paragraph.
            TextFrameFormatEffectiveData slidesAuxData = paragraph.getParentTextFrame().getTextFrameFormatHolder().getEffectiveData();
            // With normal autofit the font height is scaled, rounded to one decimal.
            if (slidesAuxData.getAutofitType() == 1)
            {
                float lineSpacing = slidesAuxData.getLineSpacing();
                // No scaling happens when the factor is exactly 1 or when the scaled height would
                // fall below 1. For example, a height of 0.5 with 0.9 gives 0.45, so 0.5 is
                // returned.
                if (lineSpacing == 1.0F || this.fontHeight.getValue().floatValue() * lineSpacing < 1.0F)
                    return this.fontHeight.getValue().floatValue();
                // Worked cases: 18 with 0.85 gives 15.3, and 20 with 0.925 gives 18.5, after
                // rounding to one decimal.
                portionFontHeight = (float)com.aspose.slides.ms.System.MathUtil.round(this.fontHeight.getValue().floatValue() * lineSpacing, (short)1);
                return portionFontHeight;
            }
        }
        // Also reached when there is no paragraph, no text frame, or an autofit type other than 1.
        portionFontHeight = this.fontHeight.getValue().floatValue();
        return portionFontHeight;
    }

    @Override
    public final boolean getFontItalic()
    {
        return this.fontItalic.getValue().byteValue() == 1;
    }

    @Override
    public final byte getFontUnderline()
    {
        // Returned as stored, so -1 comes back while nothing has set it; getStrikethroughType and
        // getTextCapType behave the same way.
        return this.fontUnderline.getValue().byteValue();
    }

    /**
     * The resolved highlight colour; the same as getHighlightColorData.
     */
    final com.aspose.slides.internal.graphics.ArgbColor getHighlightColorValue()
    {
        return getHighlightColorData();
    }

    @Override
    public final Integer getHighlightColor()
    {
        // Converts the resolved ArgbColor with toNullableArgb, so the result reflects the last
        // resolveStyledColors call.
        return com.aspose.slides.internal.graphics.ArgbColor.toNullableArgb(getHighlightColorData());
    }

    @Override
    public final float getKerningMinimalSize()
    {
        // NaN unless an applied format supplied a value, since setDefaults leaves this holder
        // alone.
        return this.kerningMinimalSize.getValue().floatValue();
    }

    @Override
    public final boolean getKumimoji()
    {
        return this.kumimoji.getValue().byteValue() == 1;
    }

    @Override
    public final String getLanguageId()
    {
        // Null while no applied format has set a language id.
        return this.languageId.getValue();
    }

    @Override
    public final IFontData getLatinFont()
    {
        // Null when the Latin holder reported unchanged at the last resolveFonts, and the shared
        // default font when resolveFonts ran without a slide.
        return this.latinFont;
    }

    @Override
    public final ILineFormatEffectiveData getLineFormat()
    {
        return this.lineFormat;
    }

    @Override
    public final boolean getNormaliseHeight()
    {
        return this.normaliseHeight.getValue().byteValue() == 1;
    }

    @Override
    public final boolean getProofDisabled()
    {
        return this.proofDisabled.getValue().byteValue() == 1;
    }

    @Override
    public final boolean getSmartTagClean()
    {
        return this.smartTagClean.getValue().byteValue() == 1;
    }

    @Override
    public final float getSpacing()
    {
        return this.spacing.getValue().floatValue();
    }

    @Override
    public final byte getStrikethroughType()
    {
        return this.strikethroughType.getValue().byteValue();
    }

    @Override
    public final IFontData getSymbolFont()
    {
        return this.symbolFont;
    }

    @Override
    public final byte getTextCapType()
    {
        return this.textCapType.getValue().byteValue();
    }

    @Override
    public final IFillFormatEffectiveData getUnderlineFillFormat()
    {
        return this.underlineFillFormat;
    }

    @Override
    public final ILineFormatEffectiveData getUnderlineLineFormat()
    {
        return this.underlineLineFormat;
    }

    @Override
    void setEffective(BaseEffectiveData data)
    {
        copyValuesFrom((TEffectiveData)data);
    }

    /**
     * Copies every holder, nested format and flag from another instance, duplicating each holder
     * value before storing it. The resolved fonts are not copied, so getLatinFont and the other
     * font getters keep this instance's earlier results until resolveFonts runs again.
     */
    void copyValuesFrom(TEffectiveData other)
    {
        this.lineFormat.copyFrom(other.lineFormat);
        this.fillFormat.copyFrom(other.fillFormat);
        this.shapeEffectFormat.copyFrom(other.shapeEffectFormat);
        this.effectFormat.copyFrom(other.effectFormat);
        this.highlightColor.inheritFrom(other.highlightColor);
        this.underlineLineFormat.copyFrom(other.underlineLineFormat);
        this.underlineFillFormat.copyFrom(other.underlineFillFormat);
        this.fontBold.copyValueFrom(other.fontBold.duplicate());
        this.fontItalic.copyValueFrom(other.fontItalic.duplicate());
        this.kumimoji.copyValueFrom(other.kumimoji.duplicate());
        this.normaliseHeight.copyValueFrom(other.normaliseHeight.duplicate());
        this.proofDisabled.copyValueFrom(other.proofDisabled.duplicate());
        this.fontUnderline.copyValueFrom(other.fontUnderline.duplicate());
        this.textCapType.copyValueFrom(other.textCapType.duplicate());
        this.strikethroughType.copyValueFrom(other.strikethroughType.duplicate());
        this.smartTagClean.copyValueFrom(other.smartTagClean.duplicate());
        this.hardUnderlineLine.copyValueFrom(other.hardUnderlineLine.duplicate());
        this.hardUnderlineFill.copyValueFrom(other.hardUnderlineFill.duplicate());
        this.fontHeight.copyValueFrom(other.fontHeight.duplicate());
        this.latinFontHolder.copyValueFrom(other.latinFontHolder.duplicate());
        this.eastAsianFontHolder.copyValueFrom(other.eastAsianFontHolder.duplicate());
        this.complexScriptFontHolder.copyValueFrom(other.complexScriptFontHolder.duplicate());
        this.symbolFontHolder.copyValueFrom(other.symbolFontHolder.duplicate());
        this.escapement.copyValueFrom(other.escapement.duplicate());
        this.kerningMinimalSize.copyValueFrom(other.kerningMinimalSize.duplicate());
        this.languageId.copyValueFrom(other.languageId.duplicate());
        this.alternativeLanguageId.copyValueFrom(other.alternativeLanguageId.duplicate());
        this.spacing.copyValueFrom(other.spacing.duplicate());
        this.rightToLeft.copyValueFrom(other.rightToLeft.duplicate());
        this.latinFontUnset = other.latinFontUnset;
        this.defaultFontHeight = other.defaultFontHeight;
        this.defaultFontBold = other.defaultFontBold;
        this.reflectionApplied = other.reflectionApplied;
        this.outerShadowApplied = other.outerShadowApplied;
        this.glowApplied = other.glowApplied;
    }

    @Override
    public final boolean isHardUnderlineFill()
    {
        return this.hardUnderlineFill.getValue().byteValue() == 1;
    }

    @Override
    public final boolean isHardUnderlineLine()
    {
        return this.hardUnderlineLine.getValue().byteValue() == 1;
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, ColorKey colorKey)
    {
        // The highlight colour is always resolved with ColorKey.EMPTY, whatever key the caller
        // passes, while the other five nested formats take the caller's key; shapeEffectFormat is
        // not resolved here.
        this.highlightColor.resolve(slide, ColorKey.EMPTY);
        this.lineFormat.resolveStyledColors(slide, colorKey);
        this.fillFormat.resolveStyledColors(slide, colorKey);
        this.effectFormat.resolveStyledColors(slide, colorKey);
        this.underlineLineFormat.resolveStyledColors(slide, colorKey);
        this.underlineFillFormat.resolveStyledColors(slide, colorKey);
    }

    @Override
    void inheritLocal()
    {
        this.lineFormat.inheritLocal();
        this.fillFormat.inheritLocal();
        this.effectFormat.inheritLocal();
        this.shapeEffectFormat.inheritLocal();
        this.highlightColor.reinitialize(this);
        this.underlineLineFormat.inheritLocal();
        this.underlineFillFormat.inheritLocal();
        this.fontBold.setInitial(Byte.valueOf((byte)(-1)));
        this.fontItalic.setInitial(Byte.valueOf((byte)(-1)));
        this.kumimoji.setInitial(Byte.valueOf((byte)(-1)));
        this.normaliseHeight.setInitial(Byte.valueOf((byte)(-1)));
        this.proofDisabled.setInitial(Byte.valueOf((byte)(-1)));
        this.fontUnderline.setInitial(Byte.valueOf((byte)(-1)));
        this.textCapType.setInitial(Byte.valueOf((byte)(-1)));
        this.strikethroughType.setInitial(Byte.valueOf((byte)(-1)));
        this.smartTagClean.setInitial(Byte.valueOf((byte)(-1)));
        this.hardUnderlineLine.setInitial(Byte.valueOf((byte)(-1)));
        this.hardUnderlineFill.setInitial(Byte.valueOf((byte)(-1)));
        this.fontHeight.setInitial(Float.valueOf(Float.NaN));
        this.latinFontHolder.setInitial(null);
        this.eastAsianFontHolder.setInitial(null);
        this.complexScriptFontHolder.setInitial(null);
        this.symbolFontHolder.setInitial(null);
        this.escapement.setInitial(Float.valueOf(Float.NaN));
        this.kerningMinimalSize.setInitial(Float.valueOf(Float.NaN));
        this.languageId.setInitial(null);
        this.alternativeLanguageId.setInitial(null);
        this.rightToLeft.setInitial(Byte.valueOf((byte)(-1)));
        this.spacing.setInitial(Float.valueOf(Float.NaN));
    }

    @Override
    void onLocalDataSet(Object value)
    {
        // Each local format set on this instance is layered in through applyFormat.
        applyFormat((TLocalData)value);
    }
}
