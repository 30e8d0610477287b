package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * The bullet of a paragraph format: its type (BulletType: -1 not defined, 0 none, 1 symbol,
 * 2 numbered, 3 picture), the symbol (CharData), its font, height (percent of the text, NaN while
 * not defined), numbering style and start number (-1 while not defined), whether the font and
 * colour are the bullet's own rather than the text's (NullableBool), its colour, fill and picture.
 *
 * The format keeps its values itself, so it is its own tracked reference; its version adds the
 * parts' versions to its own change count.
 */
public class BulletFormat extends PVIObject implements IBulletFormat
{
    /**
     * The bullet symbol: a character code (-1 while not defined) and the text the bullet shows,
     * which may hold more than one character (null while not defined).
     */
    static final class CharData
    {
        private short charCode = -1;
        private String bulletString;

        final short getCharCode()
        {
            return this.charCode;
        }

        final String getBulletString()
        {
            return this.bulletString;
        }

        final void copyFrom(CharData source)
        {
            this.charCode = source.charCode;
            this.bulletString = source.bulletString;
        }
    }

    private byte type = -1;
    private final CharData charData = new CharData();
    private IFontData font;
    private float height = Float.NaN;
    private byte numberedBulletStyle = -1;
    private short numberedBulletStartWith = -1;
    private byte bulletHardFont = NullableBool.NotDefined;
    private byte bulletHardColor = NullableBool.NotDefined;
    private long changeCount;
    private ColorFormat color;
    private FillFormat fillFormat;
    private Picture picture;
    private BulletFormatEffectiveData effectiveData;

    BulletFormat(IParentComponent parent)
    {
        super(parent);
        getTracker().initialize();
    }

    /**
     * Creates the colour, fill and picture, once, when the tracker is initialised.
     */
    @Override
    void refresh()
    {
        this.color = new ColorFormat(this);
        this.fillFormat = new FillFormat(this);
        this.picture = new Picture(this);
    }

    @Override
    Object resolveTarget()
    {
        return this;
    }

    private void touch()
    {
        getTracker().markDirty();
        this.changeCount++;
    }

    /**
     * True once a value of this bullet has been set, so a master's bullet that nothing sets counts
     * as no bullet.
     */
    final boolean isExplicit()
    {
        return getTracker().isModified();
    }

    @Override
    public final byte getType()
    {
        return this.type;
    }

    @Override
    public final void setType(byte value)
    {
        if (this.type != value)
        {
            this.type = value;
            touch();
        }
    }

    final CharData getCharData()
    {
        return this.charData;
    }

    /**
     * The symbol's character, or '\0' while not defined.
     */
    @Override
    public final char getChar()
    {
        return this.charData.charCode == -1 ? '\0' : (char)this.charData.charCode;
    }

    @Override
    public final void setChar(char value)
    {
        this.charData.charCode = (short)value;
        this.charData.bulletString = String.valueOf(value);
        touch();
    }

    /**
     * Sets a symbol text of one or more characters; the first character is the symbol's code.
     */
    final void setBulletString(String value)
    {
        this.charData.bulletString = value;
        this.charData.charCode = value == null || value.length() == 0 ? -1 : (short)value.charAt(0);
        touch();
    }

    /**
     * The text the bullet shows: the symbol text when set, else the symbol character, else empty.
     */
    final String getSymbol()
    {
        if (this.charData.bulletString != null && this.charData.bulletString.length() > 0)
        {
            return this.charData.bulletString;
        }

        return this.charData.charCode == -1 ? "" : String.valueOf((char)this.charData.charCode);
    }

    /**
     * The same as getSymbol.
     */
    final String getSymbolText()
    {
        return getSymbol();
    }

    @Override
    public final IFontData getFont()
    {
        return this.font;
    }

    @Override
    public final void setFont(IFontData value)
    {
        this.font = value;
        touch();
    }

    @Override
    public final float getHeight()
    {
        return this.height;
    }

    @Override
    public final void setHeight(float value)
    {
        if (Float.floatToIntBits(this.height) != Float.floatToIntBits(value))
        {
            this.height = value;
            touch();
        }
    }

    @Override
    public final byte getNumberedBulletStyle()
    {
        return this.numberedBulletStyle;
    }

    @Override
    public final void setNumberedBulletStyle(byte value)
    {
        if (this.numberedBulletStyle != value)
        {
            this.numberedBulletStyle = value;
            touch();
        }
    }

    @Override
    public final short getNumberedBulletStartWith()
    {
        return this.numberedBulletStartWith;
    }

    final void setNumberedBulletStartWith(short value)
    {
        if (this.numberedBulletStartWith != value)
        {
            this.numberedBulletStartWith = value;
            touch();
        }
    }

    @Override
    public final byte isBulletHardFont()
    {
        return this.bulletHardFont;
    }

    @Override
    public final void setBulletHardFont(byte value)
    {
        if (this.bulletHardFont != value)
        {
            this.bulletHardFont = value;
            touch();
        }
    }

    @Override
    public final byte isBulletHardColor()
    {
        return this.bulletHardColor;
    }

    @Override
    public final void setBulletHardColor(byte value)
    {
        if (this.bulletHardColor != value)
        {
            this.bulletHardColor = value;
            touch();
        }
    }

    @Override
    public final IColorFormat getColor()
    {
        return this.color;
    }

    @Override
    public final IFillFormat getFillFormat()
    {
        return this.fillFormat;
    }

    @Override
    public final ISlidesPicture getPicture()
    {
        return this.picture;
    }

    /**
     * The picture a picture bullet shows, as the source of its effective picture.
     */
    final ISlidesPicture getPictureSource()
    {
        return this.picture;
    }

    /**
     * The paragraph whose format this bullet belongs to, or null when it belongs to a text style.
     */
    final Paragraph getParentParagraph()
    {
        ParagraphFormat paragraphFormat = TypeChecker.tryCast(getParent_Immediate(), ParagraphFormat.class);
        return paragraphFormat == null ? null : TypeChecker.tryCast(paragraphFormat.getParent_Immediate(), Paragraph.class);
    }

    /**
     * Copies every value and part from source.
     */
    final void copyFrom(IBulletFormat source)
    {
        this.type = source.getType();
        this.font = source.getFont();
        this.height = source.getHeight();
        this.numberedBulletStyle = source.getNumberedBulletStyle();
        this.numberedBulletStartWith = source.getNumberedBulletStartWith();
        this.bulletHardFont = source.isBulletHardFont();
        this.bulletHardColor = source.isBulletHardColor();
        if (source instanceof BulletFormat)
        {
            this.charData.copyFrom(((BulletFormat)source).charData);
        }
        else
        {
            this.charData.charCode = source.getChar() == '\0' ? -1 : (short)source.getChar();
            this.charData.bulletString = source.getChar() == '\0' ? null : String.valueOf(source.getChar());
        }

        this.color.assignFormat(source.getColor());
        this.fillFormat.assign(source.getFillFormat());
        this.picture.copyFrom(source.getPicture());
        touch();
    }

    /**
     * Takes over the values that source defines; the others keep theirs.
     */
    final void applyFormat(IBulletFormat source)
    {
        if (source.getType() != -1)
        {
            this.type = source.getType();
        }

        if (source instanceof BulletFormat ? ((BulletFormat)source).charData.charCode != -1 : source.getChar() != '\0')
        {
            if (source instanceof BulletFormat)
            {
                this.charData.copyFrom(((BulletFormat)source).charData);
            }
            else
            {
                this.charData.charCode = (short)source.getChar();
                this.charData.bulletString = String.valueOf(source.getChar());
            }
        }

        if (source.getFont() != null)
        {
            this.font = source.getFont();
        }

        if (!Float.isNaN(source.getHeight()))
        {
            this.height = source.getHeight();
        }

        if (source.getNumberedBulletStyle() != -1)
        {
            this.numberedBulletStyle = source.getNumberedBulletStyle();
        }

        if (source.getNumberedBulletStartWith() != -1)
        {
            this.numberedBulletStartWith = source.getNumberedBulletStartWith();
        }

        if (source.isBulletHardFont() != NullableBool.NotDefined)
        {
            this.bulletHardFont = source.isBulletHardFont();
        }

        if (source.isBulletHardColor() != NullableBool.NotDefined)
        {
            this.bulletHardColor = source.isBulletHardColor();
        }

        if (source.getColor().getColorType() != -1)
        {
            this.color.assignFormat(source.getColor());
        }

        if (source.getFillFormat().getFillType() != FillType.NotDefined)
        {
            this.fillFormat.assign(source.getFillFormat());
        }

        if (source.getPicture().getImage() != null)
        {
            this.picture.copyFrom(source.getPicture());
        }

        touch();
    }

    /**
     * The resolved bullet. While a cache scope is open the shared instance for this bullet is
     * used; otherwise this bullet keeps its own, brought up to date on each call.
     */
    final BulletFormatEffectiveData getEffectiveData()
    {
        BulletFormatEffectiveData cached = BulletFormatEffectiveData.of(this);
        if (cached != null)
        {
            return cached;
        }

        if (this.effectiveData == null)
        {
            this.effectiveData = new BulletFormatEffectiveData(this);
        }

        this.effectiveData.refresh();
        return this.effectiveData;
    }

    @Override
    public final IBulletFormatEffectiveData getEffective()
    {
        return getEffectiveData();
    }

    @Override
    public long getVersion()
    {
        return this.changeCount + this.color.getVersion() + this.fillFormat.getVersion() + this.picture.getVersion();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (!(obj instanceof BulletFormat))
        {
            return false;
        }

        BulletFormat other = (BulletFormat)obj;
        return this.type == other.type && this.charData.charCode == other.charData.charCode
            && BasePortionFormat.equalValues(this.charData.bulletString, other.charData.bulletString)
            && BasePortionFormat.equalValues(this.font, other.font) && Float.compare(this.height, other.height) == 0
            && this.numberedBulletStyle == other.numberedBulletStyle
            && this.numberedBulletStartWith == other.numberedBulletStartWith
            && this.bulletHardFont == other.bulletHardFont && this.bulletHardColor == other.bulletHardColor
            && this.color.equals(other.color) && this.fillFormat.equals(other.fillFormat)
            && PictureComparer.INSTANCE.equals(this.picture, other.picture);
    }

    @Override
    public int hashCode()
    {
        // Constant, consistent with equals; the format is mutable.
        return 23454;
    }
}
