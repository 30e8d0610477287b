/*
 * Holds the resolved bullet settings of a paragraph or text-style level: type, character and
 * string, font, height, numbering, colour, picture and fill. loadFrom overlays only the values a
 * BulletFormat actually sets, and getInheritedEffective supplies the parent style level's bullet.
 * applyFormat then writes the bullet's colour or picture into its own fill format, borrowing the
 * paragraph's portion fill when the colour is not hard. Theme fonts and style colours are resolved
 * in separate calls, and the displayed bullet text is computed lazily from the owning text frame.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.images.NumericUtils;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Floats;
import com.aspose.slides.ms.System.Strings;

class BulletFormatEffectiveData extends AccessibleEffectiveData implements IBulletFormatEffectiveData {
    /**
     * Factory passed to the cache by of(); create and invoke both build an empty, sourceless
     * instance, and getDelegateId returns a fixed identifier.
     */
    private static final EffectiveDataCache.CreateEmptyEffective<BulletFormatEffectiveData> emptyFactory =
            new EffectiveDataCache.CreateEmptyEffective<BulletFormatEffectiveData>() {
                public BulletFormatEffectiveData create() {
                    return createEmpty();
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Slides.BulletFormatEffectiveData.CreateEmpty()";
                }

                @Override
                public Object invoke() {
                    return createEmpty();
                }
            };

    // The default instance has to exist before the cache instance, whose construction reads it.
    private static BulletFormatEffectiveData defaultInstance = createDefault();
    /**
     * Built as a non-default instance, so its own constructor also copies the default instance's
     * fill.
     */
    private static final BulletFormatEffectiveData cache = new BulletFormatEffectiveData((BulletFormat) null);

    FontData font;
    /**
     * NaN means no height has been set yet; loadFrom only overwrites it with a non-NaN value, and
     * the default instance uses 100.
     */
    float height = Float.NaN;
    /**
     * Set only by resolveFontDatas; getFont and equalsData read this field rather than font.
     */
    private FontData resolvedFont;
    short numberedBulletStartWith;
    byte numberedBulletStyle;
    ColorResolver colorFormat;
    byte type;
    PictureEffectiveData picture;
    short bulletChar;
    boolean hardColor;
    String bulletString;
    boolean hardFont;
    private AccessibleFillFormatEffectiveData fillFormat;
    /**
     * Counts the applyFormat calls currently running on this instance.
     */
    private int recursionDepth = 0;
    /**
     * Set only by the paragraph constructors; resolveBulletValue dereferences it.
     */
    private ParagraphEffectiveData source;
    /**
     * Cached result of getActualBulletValue; loadFrom resets it to null so it is recomputed.
     */
    private String actualBulletValue = null;

    BulletFormatEffectiveData(BulletFormat source) {
        this(source, false);
    }

    BulletFormatEffectiveData(BulletFormat source, boolean isDefault) {
        super(source);
        initialize(isDefault);
    }

    BulletFormatEffectiveData(ParagraphEffectiveData paragraph) {
        this(paragraph, false);
    }

    BulletFormatEffectiveData(ParagraphEffectiveData paragraph, boolean isDefault) {
        super(paragraph);
        initialize(isDefault);
        source = paragraph;
    }

    /**
     * Every instance gets its own colour resolver, picture and fill. The default instance skips
     * the copy because defaultInstance is still null while createDefault runs, so reading it would
     * fail.
     */
    private void initialize(boolean isDefault) {
        colorFormat = new ColorResolver(this);
        picture = new PictureEffectiveData();
        fillFormat = new AccessibleFillFormatEffectiveData(this);

        if (!isDefault) {
            fillFormat.copyFrom(
                    (AccessibleFillFormatEffectiveData)getDefaultInstance().getFillFormat()
            );
            if (fillFormat.getFillType() == FillType.Picture) {
                fillFormat.getPictureFillFormatData().copyFrom(
                        (PictureFillEffectiveData)getDefaultInstance().getFillFormat().getPictureFillFormat()
                );
            }
        }
    }

    static BulletFormatEffectiveData of(BulletFormat source) {
        // Returns the effective data the cache holds for this source, using emptyFactory to create
        // an empty instance when needed.
        return (BulletFormatEffectiveData) cache.getOrCreate(source, emptyFactory, 1);
    }

    /**
     * Fallback values for a bullet that no level defines; bulletChar 8226 is the same code point
     * as the single character of bulletString. The fill built by initialize is replaced with the
     * default fill.
     */
    static BulletFormatEffectiveData createDefault() {
        BulletFormatEffectiveData instance = new BulletFormatEffectiveData((BulletFormat)null, true);
        instance.type = BulletType.None;
        instance.bulletChar = 8226;
        instance.bulletString = Strings.repeat('\u2022', 1);
        instance.font = DefaultFonts.defaultFont;
        instance.height = 100;
        instance.numberedBulletStartWith = 1;
        instance.numberedBulletStyle = 3;
        instance.colorFormat.bindResult(ArgbColor.getDefaultColor().copy());
        instance.hardColor = false;
        instance.hardFont = false;
        instance.fillFormat = AccessibleFillFormatEffectiveData.createDefault();
        return instance;
    }

    private static BulletFormatEffectiveData createEmpty() {
        return new BulletFormatEffectiveData((BulletFormat)null);
    }

    final String getBulletString() {
        return bulletString;
    }

    ArgbColor getColorData() {
        return colorFormat.getResolvedResult();
    }

    final boolean hasType() {
        // False only for BulletType.None; picture, symbol or numbered types all count.
        return getType() != BulletType.None;
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object format) {
        return getInheritedEffective((BulletFormat) format);
    }

    /**
     * A format with no parent falls back to the default. A paragraph takes the bullet of its text
     * frame's style level at the paragraph depth, with depth 0 or lower clamped to level 0, so
     * depth 2 reads level 2. A field takes the bullet of its portion's paragraph style level. Any
     * other parent throws NotImplementedException.
     */
    BulletFormatEffectiveData getInheritedEffective(BulletFormat format) {
        IBulletFormatEffectiveData bullet;

        IPresentationComponent parentComponent = format.getParent_IPresentationComponent();
        if (parentComponent == null) {
            return getDefaultInstance();
        }
        if (TypeChecker.isInstance(parentComponent, Paragraph.class)) {
            Paragraph paragraph = (Paragraph)parentComponent;
            bullet = ((TextStyle) paragraph.getParentCollection().getParentTextFrame().
                    getTextFrameFormat().getTextStyle()).getEffective()
                    .getLevel(paragraph.getParagraphFormat().getDepth() > 0
                            ? (int)paragraph.getParagraphFormat().getDepth()
                            : 0).getBullet();
        } else if (TypeChecker.isInstance(parentComponent, Field.class)) {
            bullet = ((Field)parentComponent).getParentPortion()
                    .getParentParagraph().getStyleSource().getLevelEffective().getBullet();
        } else {
            throw new NotImplementedException();
        }

        // The cast relies on the style level returning an instance of this class.
        return (BulletFormatEffectiveData) bullet;
    }

    /**
     * Copies all settings but not resolvedFont, recursionDepth, source or actualBulletValue; the
     * colour is inherited through the resolver rather than sharing the reference.
     */
    void copyFrom(BulletFormatEffectiveData source) {
        type = source.type;
        bulletChar = source.bulletChar;
        bulletString = source.bulletString;
        font = source.font;
        height = source.height;
        numberedBulletStartWith = source.numberedBulletStartWith;
        numberedBulletStyle = source.numberedBulletStyle;
        colorFormat.inheritFrom(source.colorFormat);
        picture.copyFrom(source.picture);
        hardColor = source.hardColor;
        hardFont = source.hardFont;
        fillFormat.copyFrom(source.fillFormat);
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData data) {
        // Casting means data of another class throws, while null yields false through equalsData.
        return equalsData((BulletFormatEffectiveData) data);
    }

    /**
     * Writes the bullet's appearance into the fill and returns whether it did so in a way that
     * lets the bullet's local data be cleared. Nothing happens when force is true or two calls are
     * already nested. A non-picture, non-hard-colour bullet in a paragraph mirrors the paragraph's
     * portion fill; a picture bullet with an image gets fill type 4 holding the picture; otherwise
     * the bullet colour becomes a solid fill, returning true only for a hard colour.
     */
    boolean applyFormat(BulletFormat bullet, boolean force) {
        boolean result = false;

        // Limits re-entrant application to two nested levels.
        if (!force && recursionDepth < 2) {
            // The decrement sits in finally so an exception cannot leave the counter raised and
            // block later calls.
            recursionDepth++;
            try {
                if (type != BulletType.Picture && !hardColor && bullet.getParentParagraph() != null) {
                    FillFormat otherFill = (FillFormat)bullet.getParentParagraph().getPortionFormat().getFillFormat();
                    AccessibleFillFormatEffectiveData otherFillData = otherFill.getLocalEffective();
                    fillFormat.inheritLocal();
                    fillFormat.copyFrom(otherFillData);
                    // For portion fill types other than 1, the solid colour data is set to the
                    // default colour; type 0 is additionally switched to 1.
                    if (otherFillData.getFillType() != 1)
                        fillFormat.getSolidColorData().setDirectColor(
                                new ColorFormat(bullet.getParentParagraph(),
                                        ArgbColor.getDefaultColor().copy()));
                    if (otherFillData.getFillType() == 0)
                        fillFormat.fillType.setValue(bullet.getParentParagraph(), (byte)1);
                    // The bullet colour follows the portion's solid colour for type 1, the default
                    // colour for type 0, and the fallback colour for any other type.
                    if (otherFillData.getFillType() == 1)
                        colorFormat.inheritFrom(otherFillData.getSolidColorData());
                    else if (otherFillData.getFillType() == 0)
                        colorFormat.setDirectColor(
                                new ColorFormat(bullet.getParentParagraph(),
                                        ArgbColor.getDefaultColor().copy()));
                    else
                        colorFormat.setDirectColor(
                                new ColorFormat(bullet.getParentParagraph(),
                                        ArgbColor.fallbackColor.copy()));
                    result = true;
                } else if (type == BulletType.Picture && picture.getImage() != null) {
                    fillFormat.inheritLocal();
                    fillFormat.fillType.setValue(bullet, (byte)4);
                    fillFormat.getPictureFillFormatData().getPictureData().copyFrom(picture);
                    result = true;
                } else if (!hardColor) {
                    fillFormat.inheritLocal();
                    fillFormat.fillType.setValue(bullet, (byte)1);
                    fillFormat.getSolidColorData().inheritFrom(colorFormat);
                } else {
                    fillFormat.inheritLocal();
                    fillFormat.fillType.setValue(bullet, (byte)1);
                    fillFormat.getSolidColorData().inheritFrom(colorFormat);
                    result = true;
                }
            } finally {
                recursionDepth--;
            }
        }
        if (result) {
           // Runs only after a branch returned true, outside the counter, so it is not affected by
           // the nesting limit.
           this.clearLocalData(bullet);
        }

        return result;
    }

    @Override
    boolean matchesLocal(Object bullet, boolean force) {
        // Delegates entirely to applyFormat, so a match means the bullet was applied and its local
        // data cleared.
        return applyFormat((BulletFormat) bullet, force);
    }

    BulletFormatEffectiveData getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    AccessibleEffectiveData getEmptyEffective() {
        // The shared default instance stands in for an empty result, not a freshly built empty
        // instance.
        return getDefaultInstance();
    }

    @Override
    public final String getActualBulletValue() {
        // Picture bullets never compute a value and return whatever is stored, which is null after
        // loadFrom.
        if (type == BulletType.Picture) return actualBulletValue;
        // resolveBulletValue always stores at least an empty string, so the lookup runs once per
        // loadFrom.
        if (actualBulletValue == null)
            resolveBulletValue();

        return actualBulletValue;
    }

    @Override
    public final char getChar() {
        return (char)bulletChar;
    }

    @Override
    public final Integer getColor() {
        return ArgbColor.toArgb(getColorData());
    }

    @Override
    public final IFillFormatEffectiveData getFillFormat() {
        return fillFormat;
    }

    @Override
    public final IFontData getFont() {
        // Null until resolveFontDatas has run, and then never null.
        return resolvedFont;
    }

    @Override
    public final float getHeight() {
        return height;
    }

    @Override
    public final short getNumberedBulletStartWith() {
        return numberedBulletStartWith;
    }

    @Override
    public final byte getNumberedBulletStyle() {
        return numberedBulletStyle;
    }

    @Override
    public final IPictureEffectiveData getPicture() {
        return picture;
    }

    @Override
    public final byte getType() {
        return type;
    }

    @Override
    void setEffective(BaseEffectiveData data) {
        copyFrom((BulletFormatEffectiveData) data);
    }

    /**
     * Overlays only the values the source sets: -1 for numbers, type, colour type and hard flags,
     * NaN for height, null for font and image, and null or empty for the bullet string mean unset.
     * Hard flags are true only for 1.
     */
    void loadFrom(BulletFormat source) {
        super.onLocalDataSet(source);
        // A non-explicit bullet on a master slide is reset to None first, but a type set on the
        // source still overrides that on the next line.
        if (TypeChecker.isInstance(source.getParent_IPresentationComponent(), MasterSlide.class) && !source.isExplicit()) {
            type = BulletType.None;
        }
        if (source.getType() != -1) type = source.getType();
        if (source.getCharData().getCharCode() != -1) bulletChar = source.getCharData().getCharCode();
        if (!Strings.isNullOrEmpty(source.getCharData().getBulletString()))
            bulletString = source.getCharData().getBulletString();
        if (source.getFont() != null)
            font = (FontData)source.getFont();
        if (!Floats.isNaN(source.getHeight()))
            height = source.getHeight();
        if (source.getNumberedBulletStartWith() != -1)
            numberedBulletStartWith = source.getNumberedBulletStartWith();
        if (source.getNumberedBulletStyle() != -1)
            numberedBulletStyle = source.getNumberedBulletStyle();
        if (source.getColor().getColorType() != -1)
            colorFormat.setDirectColor((ColorFormat)source.getColor());
        if (source.getPicture().getImage() != null)
            picture.setSource(source.getPictureSource());
        if (source.isBulletHardColor() != -1)
            hardColor = source.isBulletHardColor() == 1;
        if (source.isBulletHardFont() != -1)
            hardFont = source.isBulletHardFont() == 1;
        actualBulletValue = null;
    }

    /**
     * Compares the theme-resolved font, not the raw font, so two instances count as equal only
     * after resolveFontDatas has run on both or on neither.
     */
    boolean equalsData(BulletFormatEffectiveData other) {
        if (other == null)
            return false;
        if (type == other.type && bulletChar == other.bulletChar &&
                Strings.areEqual(bulletString, other.bulletString) &&
                (resolvedFont != null
                        ? resolvedFont.equalsFont(other.resolvedFont,true)
                        : other.resolvedFont == null) &&
                NumericUtils.equalsFloat(height, other.height) &&
                numberedBulletStartWith == other.numberedBulletStartWith &&
                numberedBulletStyle == other.numberedBulletStyle &&
                colorFormat.isEqualTo(other.colorFormat) &&
                picture.equalsData(other.picture) &&
                hardColor == other.hardColor &&
                hardFont == other.hardFont &&
                fillFormat.equals(other.getFillFormat())) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isBulletHardColor() {
        return hardColor;
    }

    @Override
    public final boolean isBulletHardFont() {
        return hardFont;
    }

    /**
     * Needs source, which only the paragraph constructors set. The empty string is stored first so
     * a failed lookup leaves "" and not null.
     */
    final void resolveBulletValue() {
        actualBulletValue = "";
        Paragraph paragraph = TypeChecker.asType(
                ((ParagraphFormat)source.getParent()).getParent_IPresentationComponent(),Paragraph.class
        );

        TextFrame[] frames = {null};
        // The one-element array receives the found frame; short-circuiting skips the search when
        // no paragraph owns the format.
        boolean flag = paragraph != null && ComponentResolver.tryFindParent(TextFrame.class, (IParentComponent)source.getParent(), frames);
        TextFrame tf = frames[0];
        if (flag) {
            String[] symbols = tf.getParagraphsInternal().getBulletValues();
            int number = paragraph.getBulletIndex();
            // An index of -1 means the paragraph shows no bullet, leaving the empty string; index
            // 2 would take the third entry of the frame's bullet values.
            if (number != -1) {
                actualBulletValue = symbols[number];
            }
        }
    }

    @Override
    void resolveFontDatas(IBaseSlide slide) {
        // Without a slide or a font, an empty FontData is used so that resolvedFont is never left
        // null.
        if (slide != null && font != null)
            resolvedFont = font.resolveTheme(slide.createThemeEffective());
        else
            resolvedFont = FontData.createEmpty();
        // The picture holds only its source picture, which has no theme fonts to resolve.
        fillFormat.resolveFontDatas(slide);
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, ColorKey style) {
        // A hard colour is resolved against an empty style context, so the style cannot override
        // it. The picture holds only its source picture, which has no style colours to resolve.
        ColorKey newStyle = hardColor ? new ColorKey(null, null) : style;
        colorFormat.resolve(slide, newStyle);
        fillFormat.resolveStyledColors(slide, newStyle);
        // A fill of any type other than 1 still holds solid colour data, which is resolved here so
        // it matches the chosen style.
        if (fillFormat.getFillType() != 1)
            fillFormat.getSolidColorData().resolve(slide, newStyle);
    }

    @Override
    void inheritLocal() {
        colorFormat.reinitialize(this);
        picture.inheritLocal();
        fillFormat.inheritLocal();
    }

    @Override
    void onLocalDataSet(Object source) {
        loadFrom((BulletFormat) source);
    }
}
