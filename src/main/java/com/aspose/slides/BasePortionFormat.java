/*
 * The flag and size setters store a value only when it differs from the current one and then call
 * touch, which marks the tracker dirty and counts the change; the font and language setters touch
 * on every call. getVersion adds that count to the versions of the six tracked parts, so a change
 * in this format or in any of those parts gives a new version. The constructors assign any given
 * parts before initialising the tracker, and refresh fills in only the parts still null. copyFrom
 * overwrites every value, while applyFormat merges in only what the source defines, using pick to
 * skip the not-defined markers. equals compares every part and value field by field.
 */
package com.aspose.slides;

/**
 * Character formatting shared by text portions and chart text: the line, fill and effects of the
 * characters, the highlight colour, the underline's own line and fill, the font flags, sizes and
 * fonts, and the languages. A value that is not defined (-1 for the byte flags, NaN for the
 * sizes, null for fonts and languages) is taken from the paragraph, the text style or the theme
 * that the effective data resolves.
 *
 * The format keeps its values itself, so it is its own tracked reference; its version adds the
 * parts' versions to its own change count.
 */
public class BasePortionFormat extends PVIObject implements IBasePortionFormat, IChartElement
{
    /**
     * Assigned only in the constructor or in refresh, which replaces only nulls; copyFrom and
     * applyFormat copy into these objects and never swap them for new ones.
     */
    private LineFormat lineFormat;
    private FillFormat fillFormat;
    private EffectFormat effectFormat;
    private ColorFormat highlightColor;
    private LineFormat underlineLineFormat;
    private FillFormat underlineFillFormat;
    private BulletFormatWrapper bulletFormatWrapper;
    /**
     * Counts changes of this format's own values through touch; the parts count their own, and
     * getVersion adds them together.
     */
    private long changeCount;
    private byte hardUnderlineLine = NullableBool.NotDefined;
    private byte hardUnderlineFill = NullableBool.NotDefined;
    private byte fontBold = NullableBool.NotDefined;
    private byte fontItalic = NullableBool.NotDefined;
    private byte kumimoji = NullableBool.NotDefined;
    private byte normaliseHeight = NullableBool.NotDefined;
    private byte proofDisabled = NullableBool.NotDefined;
    /**
     * Underline, cap and strikethrough types start at -1, the same marker the byte overload of
     * pick treats as not defined.
     */
    private byte fontUnderline = -1;
    private byte textCapType = -1;
    private byte strikethroughType = -1;
    /**
     * These plain booleans have no not-defined state: applyFormat leaves both untouched, copyFrom
     * always copies smartTagClean and copies rightToLeft only from a BasePortionFormat.
     */
    private boolean smartTagClean;
    private boolean rightToLeft;
    private IFontData latinFont;
    private IFontData eastAsianFont;
    private IFontData complexScriptFont;
    private IFontData symbolFont;
    // Package-visible, so that formats with other defaults (DefaultChartPortionFormat) set them.
    float kerningMinimalSize = Float.NaN;
    /**
     * NaN marks an undefined size; the float overload of pick skips NaN, so a NaN in a source
     * never overwrites a defined size here.
     */
    float escapement = Float.NaN;
    float fontHeight = Float.NaN;
    float spacing = Float.NaN;
    /**
     * Null means not defined; applyFormat takes a source's id only when it is non-null.
     */
    String languageId;
    String alternativeLanguageId;

    BasePortionFormat()
    {
        // No parent and no parts are passed, so refresh has to create every part.
        this(null);
    }

    BasePortionFormat(IParentComponent parent)
    {
        super(parent);
        getTracker().initialize();
    }

    /**
     * A format whose parts are those given, e.g. the formats of the chart element whose text it
     * describes; parts given as null are created.
     */
    BasePortionFormat(IParentComponent parent, LineFormat lineFormat, FillFormat fillFormat, LineFormat underlineLineFormat,
        FillFormat underlineFillFormat, EffectFormat effectFormat, ColorFormat highlightColor,
        BulletFormatWrapper bulletFormatWrapper)
    {
        super(parent);
        this.lineFormat = lineFormat;
        this.fillFormat = fillFormat;
        this.underlineLineFormat = underlineLineFormat;
        this.underlineFillFormat = underlineFillFormat;
        this.effectFormat = effectFormat;
        this.highlightColor = highlightColor;
        this.bulletFormatWrapper = bulletFormatWrapper;
        // Runs after the parts are assigned, so refresh, which creates only parts still null,
        // keeps the ones passed in.
        getTracker().initialize();
    }

    /**
     * Creates the parts not given to the constructor, once, when the tracker is initialised.
     */
    @Override
    void refresh()
    {
        if (this.lineFormat == null)
        {
            this.lineFormat = new LineFormat(this);
        }

        if (this.fillFormat == null)
        {
            this.fillFormat = new FillFormat(this);
        }

        if (this.effectFormat == null)
        {
            this.effectFormat = new EffectFormat(this);
        }

        if (this.highlightColor == null)
        {
            this.highlightColor = new ColorFormat(this);
        }

        if (this.underlineLineFormat == null)
        {
            this.underlineLineFormat = new LineFormat(this);
        }

        if (this.underlineFillFormat == null)
        {
            this.underlineFillFormat = new FillFormat(this);
        }

        if (this.bulletFormatWrapper == null)
        {
            this.bulletFormatWrapper = new BulletFormatWrapper(this);
        }
    }

    @Override
    Object resolveTarget()
    {
        return this;
    }

    /**
     * Records a change of a value of this format.
     */
    final void touch()
    {
        // The tracker and the change count are updated together, so both the dirty state and
        // getVersion reflect the change.
        getTracker().markDirty();
        this.changeCount++;
    }

    @Override
    public final ILineFormat getLineFormat()
    {
        return this.lineFormat;
    }

    @Override
    public final IFillFormat getFillFormat()
    {
        return this.fillFormat;
    }

    /**
     * The fill's tracker: it has a value once the fill has been changed, and the value is the fill.
     */
    final ReferenceTracker getFillFormatHolder()
    {
        return this.fillFormat.getTracker();
    }

    @Override
    public final IEffectFormat getEffectFormat()
    {
        return this.effectFormat;
    }

    @Override
    public final IColorFormat getHighlightColor()
    {
        return this.highlightColor;
    }

    @Override
    public final ILineFormat getUnderlineLineFormat()
    {
        return this.underlineLineFormat;
    }

    @Override
    public final IFillFormat getUnderlineFillFormat()
    {
        return this.underlineFillFormat;
    }

    /**
     * The bullet index (smart tag id) the text carries.
     */
    final BulletFormatWrapper getBulletFormatWrapper()
    {
        return this.bulletFormatWrapper;
    }

    @Override
    public final byte isHardUnderlineLine()
    {
        return this.hardUnderlineLine;
    }

    @Override
    public final void setHardUnderlineLine(byte value)
    {
        // Only a real change is stored and counted: setting hardUnderlineLine to the same value
        // twice counts one change, not two.
        if (this.hardUnderlineLine != value)
        {
            this.hardUnderlineLine = value;
            touch();
        }
    }

    @Override
    public final byte isHardUnderlineFill()
    {
        return this.hardUnderlineFill;
    }

    @Override
    public final void setHardUnderlineFill(byte value)
    {
        if (this.hardUnderlineFill != value)
        {
            this.hardUnderlineFill = value;
            touch();
        }
    }

    @Override
    public final byte getFontBold()
    {
        return this.fontBold;
    }

    @Override
    public final void setFontBold(byte value)
    {
        if (this.fontBold != value)
        {
            this.fontBold = value;
            touch();
        }
    }

    @Override
    public final byte getFontItalic()
    {
        return this.fontItalic;
    }

    @Override
    public final void setFontItalic(byte value)
    {
        if (this.fontItalic != value)
        {
            this.fontItalic = value;
            touch();
        }
    }

    @Override
    public final byte getKumimoji()
    {
        return this.kumimoji;
    }

    @Override
    public final void setKumimoji(byte value)
    {
        if (this.kumimoji != value)
        {
            this.kumimoji = value;
            touch();
        }
    }

    @Override
    public final byte getNormaliseHeight()
    {
        return this.normaliseHeight;
    }

    @Override
    public final void setNormaliseHeight(byte value)
    {
        if (this.normaliseHeight != value)
        {
            this.normaliseHeight = value;
            touch();
        }
    }

    @Override
    public final byte getProofDisabled()
    {
        return this.proofDisabled;
    }

    @Override
    public final void setProofDisabled(byte value)
    {
        if (this.proofDisabled != value)
        {
            this.proofDisabled = value;
            touch();
        }
    }

    @Override
    public final byte getFontUnderline()
    {
        return this.fontUnderline;
    }

    /**
     * Passing -1 makes the value undefined again, so a later applyFormat fills it from a source
     * that defines it.
     */
    @Override
    public final void setFontUnderline(byte value)
    {
        if (this.fontUnderline != value)
        {
            this.fontUnderline = value;
            touch();
        }
    }

    @Override
    public final byte getTextCapType()
    {
        return this.textCapType;
    }

    @Override
    public final void setTextCapType(byte value)
    {
        if (this.textCapType != value)
        {
            this.textCapType = value;
            touch();
        }
    }

    @Override
    public final byte getStrikethroughType()
    {
        return this.strikethroughType;
    }

    @Override
    public final void setStrikethroughType(byte value)
    {
        if (this.strikethroughType != value)
        {
            this.strikethroughType = value;
            touch();
        }
    }

    @Override
    public final boolean getSmartTagClean()
    {
        return this.smartTagClean;
    }

    @Override
    public final void setSmartTagClean(boolean value)
    {
        if (this.smartTagClean != value)
        {
            this.smartTagClean = value;
            touch();
        }
    }

    /**
     * Whether the text runs right to left.
     */
    final boolean isRightToLeft()
    {
        return this.rightToLeft;
    }

    final void setRightToLeft(boolean value)
    {
        if (this.rightToLeft != value)
        {
            this.rightToLeft = value;
            touch();
        }
    }

    @Override
    public final float getKerningMinimalSize()
    {
        return this.kerningMinimalSize;
    }

    @Override
    public final void setKerningMinimalSize(float value)
    {
        // Comparing bit patterns rather than using != lets a NaN be set over a NaN without
        // counting a change (NaN != NaN is always true), while 0.0 and -0.0 count as different
        // values.
        if (Float.floatToIntBits(this.kerningMinimalSize) != Float.floatToIntBits(value))
        {
            this.kerningMinimalSize = value;
            touch();
        }
    }

    @Override
    public final float getEscapement()
    {
        return this.escapement;
    }

    @Override
    public final void setEscapement(float value)
    {
        if (Float.floatToIntBits(this.escapement) != Float.floatToIntBits(value))
        {
            this.escapement = value;
            touch();
        }
    }

    @Override
    public final float getFontHeight()
    {
        return this.fontHeight;
    }

    @Override
    public final void setFontHeight(float value)
    {
        if (Float.floatToIntBits(this.fontHeight) != Float.floatToIntBits(value))
        {
            this.fontHeight = value;
            touch();
        }
    }

    /**
     * Multiplies a defined font height by factor, as autofit shrinks text.
     */
    final void scaleFontHeight(float factor)
    {
        // An undefined (NaN) height stays undefined. A defined one goes through setFontHeight, so
        // 20 with factor 0.75 becomes 15 and counts one change, while a factor of 1 counts none.
        if (!Float.isNaN(this.fontHeight))
        {
            setFontHeight(this.fontHeight * factor);
        }
    }

    @Override
    public final float getSpacing()
    {
        return this.spacing;
    }

    @Override
    public final void setSpacing(float value)
    {
        if (Float.floatToIntBits(this.spacing) != Float.floatToIntBits(value))
        {
            this.spacing = value;
            touch();
        }
    }

    @Override
    public final IFontData getLatinFont()
    {
        return this.latinFont;
    }

    @Override
    public final void setLatinFont(IFontData value)
    {
        // Unlike the flag and size setters, this setter and the other font and language setters
        // touch on each call, even with the same reference, so every call raises the version.
        this.latinFont = value;
        touch();
    }

    @Override
    public final IFontData getEastAsianFont()
    {
        return this.eastAsianFont;
    }

    @Override
    public final void setEastAsianFont(IFontData value)
    {
        this.eastAsianFont = value;
        touch();
    }

    @Override
    public final IFontData getComplexScriptFont()
    {
        return this.complexScriptFont;
    }

    @Override
    public final void setComplexScriptFont(IFontData value)
    {
        this.complexScriptFont = value;
        touch();
    }

    @Override
    public final IFontData getSymbolFont()
    {
        return this.symbolFont;
    }

    @Override
    public final void setSymbolFont(IFontData value)
    {
        this.symbolFont = value;
        touch();
    }

    @Override
    public final String getLanguageId()
    {
        return this.languageId;
    }

    @Override
    public final void setLanguageId(String value)
    {
        this.languageId = value;
        touch();
    }

    @Override
    public final String getAlternativeLanguageId()
    {
        return this.alternativeLanguageId;
    }

    @Override
    public final void setAlternativeLanguageId(String value)
    {
        this.alternativeLanguageId = value;
        touch();
    }

    /**
     * Copies every value and part from source, defined or not.
     */
    void copyFrom(IBasePortionFormat source)
    {
        // Parts are copied into the existing part objects, so references already handed out to
        // them still point at this format's parts. The plain fields below are written directly,
        // bypassing the setters, and the single touch at the end counts the whole copy.
        this.lineFormat.copyFrom(source.getLineFormat());
        this.fillFormat.assign(source.getFillFormat());
        this.effectFormat.copyFrom(source.getEffectFormat());
        // The highlight colour is copied here through assignFormat; applyFormat never takes it.
        this.highlightColor.assignFormat(source.getHighlightColor());
        this.underlineLineFormat.copyFrom(source.getUnderlineLineFormat());
        this.underlineFillFormat.assign(source.getUnderlineFillFormat());
        this.hardUnderlineLine = source.isHardUnderlineLine();
        this.hardUnderlineFill = source.isHardUnderlineFill();
        this.fontBold = source.getFontBold();
        this.fontItalic = source.getFontItalic();
        this.kumimoji = source.getKumimoji();
        this.normaliseHeight = source.getNormaliseHeight();
        this.proofDisabled = source.getProofDisabled();
        this.fontUnderline = source.getFontUnderline();
        this.textCapType = source.getTextCapType();
        this.strikethroughType = source.getStrikethroughType();
        this.smartTagClean = source.getSmartTagClean();
        this.kerningMinimalSize = source.getKerningMinimalSize();
        this.escapement = source.getEscapement();
        this.fontHeight = source.getFontHeight();
        this.spacing = source.getSpacing();
        // Font data objects are taken as the very objects the source holds.
        this.latinFont = source.getLatinFont();
        this.eastAsianFont = source.getEastAsianFont();
        this.complexScriptFont = source.getComplexScriptFont();
        this.symbolFont = source.getSymbolFont();
        this.languageId = source.getLanguageId();
        this.alternativeLanguageId = source.getAlternativeLanguageId();
        // Right-to-left and the bullet index are read only from a BasePortionFormat; for any other
        // source they keep their current values.
        if (source instanceof BasePortionFormat)
        {
            this.rightToLeft = ((BasePortionFormat)source).rightToLeft;
            this.bulletFormatWrapper.setBulletIndex(((BasePortionFormat)source).bulletFormatWrapper.getBulletIndex());
        }

        // Counted as one change even when the source held the same values as this format.
        touch();
    }

    /**
     * Takes over the values that source defines; the others keep theirs. A part (line, fill,
     * effects, underline line and fill) is taken when source defines it.
     */
    void applyFormat(IBasePortionFormat source)
    {
        // Each part has its own test for being defined: isFormatNotDefined for the lines, a fill
        // type other than NotDefined for the fills.
        if (!source.getLineFormat().isFormatNotDefined())
        {
            this.lineFormat.copyFrom(source.getLineFormat());
        }

        if (source.getFillFormat().getFillType() != FillType.NotDefined)
        {
            this.fillFormat.assign(source.getFillFormat());
        }

        // An effect format of another class is always taken, since isDefined is checked only on an
        // EffectFormat.
        if (!(source.getEffectFormat() instanceof EffectFormat) || ((EffectFormat)source.getEffectFormat()).isDefined())
        {
            this.effectFormat.copyFrom(source.getEffectFormat());
        }

        if (!source.getUnderlineLineFormat().isFormatNotDefined())
        {
            this.underlineLineFormat.copyFrom(source.getUnderlineLineFormat());
        }

        if (source.getUnderlineFillFormat().getFillType() != FillType.NotDefined)
        {
            this.underlineFillFormat.assign(source.getUnderlineFillFormat());
        }

        // pick keeps the current value when the source holds -1. For example, source bold -1 with
        // bold 1 here leaves 1, and source bold 0 sets 0. The highlight colour, bullet index,
        // smartTagClean and rightToLeft are not merged.
        this.hardUnderlineLine = pick(source.isHardUnderlineLine(), this.hardUnderlineLine);
        this.hardUnderlineFill = pick(source.isHardUnderlineFill(), this.hardUnderlineFill);
        this.fontBold = pick(source.getFontBold(), this.fontBold);
        this.fontItalic = pick(source.getFontItalic(), this.fontItalic);
        this.kumimoji = pick(source.getKumimoji(), this.kumimoji);
        this.normaliseHeight = pick(source.getNormaliseHeight(), this.normaliseHeight);
        this.proofDisabled = pick(source.getProofDisabled(), this.proofDisabled);
        this.fontUnderline = pick(source.getFontUnderline(), this.fontUnderline);
        this.textCapType = pick(source.getTextCapType(), this.textCapType);
        this.strikethroughType = pick(source.getStrikethroughType(), this.strikethroughType);
        this.kerningMinimalSize = pick(source.getKerningMinimalSize(), this.kerningMinimalSize);
        this.escapement = pick(source.getEscapement(), this.escapement);
        // Sizes merge the same way with NaN as the marker: source 24 over 18 here gives 24, and
        // source NaN keeps 18.
        this.fontHeight = pick(source.getFontHeight(), this.fontHeight);
        this.spacing = pick(source.getSpacing(), this.spacing);
        this.latinFont = source.getLatinFont() != null ? source.getLatinFont() : this.latinFont;
        this.eastAsianFont = source.getEastAsianFont() != null ? source.getEastAsianFont() : this.eastAsianFont;
        this.complexScriptFont = source.getComplexScriptFont() != null ? source.getComplexScriptFont() : this.complexScriptFont;
        this.symbolFont = source.getSymbolFont() != null ? source.getSymbolFont() : this.symbolFont;
        this.languageId = source.getLanguageId() != null ? source.getLanguageId() : this.languageId;
        this.alternativeLanguageId = source.getAlternativeLanguageId() != null
            ? source.getAlternativeLanguageId() : this.alternativeLanguageId;
        // Counted as one change even when the source defined nothing and no value moved.
        touch();
    }

    private static byte pick(byte value, byte current)
    {
        // A byte of -1 counts as not defined, so current survives; any other value, including 0,
        // replaces it.
        return value != -1 ? value : current;
    }

    private static float pick(float value, float current)
    {
        // A NaN from the source never wins; any other float, including 0, replaces current.
        return !Float.isNaN(value) ? value : current;
    }

    /**
     * Changes when a value or any part changes.
     */
    @Override
    public long getVersion()
    {
        // Each addend only grows, so the sum changes whenever any of them does. For example, a
        // change count of 2 and part versions 1, 0, 3, 0, 0 and 0 give 6.
        return this.changeCount + this.lineFormat.getVersion() + this.fillFormat.getVersion()
            + this.effectFormat.getVersion() + this.highlightColor.getVersion()
            + this.underlineLineFormat.getVersion() + this.underlineFillFormat.getVersion();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        // Only the exact same class matches, so a subclass instance never equals a plain
        // BasePortionFormat, even with equal values.
        if (!(obj instanceof BasePortionFormat) || obj.getClass() != getClass())
        {
            return false;
        }

        BasePortionFormat other = (BasePortionFormat)obj;
        // Float.compare makes two NaN sizes equal and 0.0 differ from -0.0. Fonts and language ids
        // use the null-safe equalValues. The bullet wrapper is not compared.
        return this.lineFormat.equals(other.lineFormat) && this.fillFormat.equals(other.fillFormat)
            && this.effectFormat.equals(other.effectFormat) && this.highlightColor.equals(other.highlightColor)
            && this.underlineLineFormat.equals(other.underlineLineFormat)
            && this.underlineFillFormat.equals(other.underlineFillFormat)
            && this.hardUnderlineLine == other.hardUnderlineLine && this.hardUnderlineFill == other.hardUnderlineFill
            && this.fontBold == other.fontBold && this.fontItalic == other.fontItalic && this.kumimoji == other.kumimoji
            && this.normaliseHeight == other.normaliseHeight && this.proofDisabled == other.proofDisabled
            && this.fontUnderline == other.fontUnderline && this.textCapType == other.textCapType
            && this.strikethroughType == other.strikethroughType && this.smartTagClean == other.smartTagClean
            && this.rightToLeft == other.rightToLeft
            && Float.compare(this.kerningMinimalSize, other.kerningMinimalSize) == 0
            && Float.compare(this.escapement, other.escapement) == 0
            && Float.compare(this.fontHeight, other.fontHeight) == 0
            && Float.compare(this.spacing, other.spacing) == 0
            && equalValues(this.latinFont, other.latinFont) && equalValues(this.eastAsianFont, other.eastAsianFont)
            && equalValues(this.complexScriptFont, other.complexScriptFont)
            && equalValues(this.symbolFont, other.symbolFont)
            && equalValues(this.languageId, other.languageId)
            && equalValues(this.alternativeLanguageId, other.alternativeLanguageId);
    }

    static boolean equalValues(Object a, Object b)
    {
        // Two nulls are equal and null against a value is not; otherwise a's own equals decides.
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode()
    {
        // Constant, consistent with equals; the format is mutable.
        return 23454;
    }
}
