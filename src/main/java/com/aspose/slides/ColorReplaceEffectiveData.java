/*
 * Holds the resolved color of a color-replace image effect and applies it by overwriting the color
 * channels of every pixel. Instances come from a shared cache through create, which builds empty
 * ones on demand. loadFrom or onLocalDataSet then feeds the effect's direct color into a lazily
 * created ColorResolver, and resolveStyledColors resolves it against a slide and style key.
 * getTransform, getColor and apply all read that resolver's resolved result.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

public class ColorReplaceEffectiveData extends EffectEffectiveData implements IColorReplaceEffectiveData {

    /**
     * Shared fallback returned by getDefault, getEmptyEffective and getAccessible; its resolver is
     * bound to a copy of the ArgbColor default color. It is declared before cache, so it is built
     * first during class initialization.
     */
    private static final ColorReplaceEffectiveData defaultData = createDefault();
    private static final ColorReplaceEffectiveData cache = new ColorReplaceEffectiveData(null);

    ColorResolver colorData;

    ColorReplaceEffectiveData(ColorReplace effect) {
        super(effect);
        initialize();
    }

    static ColorReplaceEffectiveData createDefault() {
        ColorReplaceEffectiveData effectiveData = new ColorReplaceEffectiveData(null);
        effectiveData.getColorData().bindResult(ArgbColor.getDefaultColor().cloneStruct());
        return effectiveData;
    }

    static ColorReplaceEffectiveData create(ColorReplace effect) {
        // Looks the effect up in the shared cache; on a miss the callback's invoke supplies a
        // fresh instance with no effect attached, through createEmpty.
        return (ColorReplaceEffectiveData) cache.getOrCreate(effect, new EffectiveDataCache.CreateEmptyEffective() {
            public ColorReplaceEffectiveData create() {
                return ColorReplaceEffectiveData.createEmpty();

            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ColorReplaceEffectiveData.CreateEmpty()";

            }

            @Override
            public Object invoke() {
                return create();
            }
        }, 1);
    }

    private void initialize() {
    }

    private static ColorReplaceEffectiveData createEmpty() {
        return new ColorReplaceEffectiveData(null);
    }

    @Override
    public ImageData apply(ImageData imageData) {

        ArgbColor color2 = getTransform().cloneStruct();

        // Pixels are stored as BGRA, the alpha byte is kept.
        int index = 0;
        // Walks the buffer four bytes at a time, so its length is expected to be a multiple of
        // four; a 400-byte buffer gives 100 pixels, all set to the same color.
        while (index < imageData.getPixels().length) {
            imageData.getPixels()[index + 2] = color2.getRed();
            imageData.getPixels()[index + 1] = color2.getGreen();
            imageData.getPixels()[index] = color2.getBlue();
            index += 4;
        }

        return imageData;
    }

    ArgbColor getTransform() {
        return colorData.getResolvedResult();
    }

    ColorReplaceEffectiveData getDefault() {
        return defaultData;
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object object) {
        return getAccessible((ColorReplace) object);
    }

    /**
     * Reads the effect's presentation-component parent without using the result; the shared
     * default is returned for every effect.
     */
    ColorReplaceEffectiveData getAccessible(ColorReplace effect) {
        effect.getParent_IPresentationComponent();
        return getDefault();
    }

    void copyFrom(ColorReplaceEffectiveData effectiveData) {
        Debug.assertTrue(effectiveData != null);
        getColorData().inheritFrom(effectiveData.getColorData());
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData effectiveData) {
        return isEqualTo((ColorReplaceEffectiveData) effectiveData);
    }

    /**
     * Creates the resolver on first use, bound to this instance; getStringData and inheritLocal
     * check the field directly instead, so they never create one.
     */
    final ColorResolver getColorData() {
        if (colorData == null) {
            colorData = new ColorResolver(this);
        }
        return colorData;
    }

    @Override
    AccessibleEffectiveData getEmptyEffective() {
        return getDefault();
    }

    @Override
    public final Integer getColor() {
        return ArgbColor.toNullableArgb(getTransform());
    }

    @Override
    public String getStringData() {
        return StringUtil.concat(new Object[] {super.getStringData(), ' ', colorData != null ? colorData.toString() : ""});
    }

    @Override
    void setEffective(BaseEffectiveData effectiveData) {
        copyFrom((ColorReplaceEffectiveData) effectiveData);
    }

    void loadFrom(ColorReplace obj) {
        super.onLocalDataSet(obj);

        getColorData().setDirectColor((ColorFormat) obj.getColor());
    }

    /**
     * Null never matches and the same instance always does; otherwise the two are equal when their
     * color resolvers are equal.
     */
    boolean isEqualTo(ColorReplaceEffectiveData other) {
        if (other == null) {
            return false;
        }

        if (ObjectComparer.referenceEquals(this, other)) {
            return true;
        }

        return getColorData().equals(other.getColorData());
    }


    @Override
    public void resolveFontDatas(IBaseSlide iBaseSlide) {
    }

    @Override
    public void resolveStyledColors(IBaseSlide iBaseSlide, ColorKey styleContext) {
        getColorData().resolve(iBaseSlide, styleContext);
    }

    /**
     * Re-binds an existing resolver to this instance; when none has been created there is nothing
     * to reset.
     */
    @Override
    void inheritLocal() {
        if (colorData != null) {
            colorData.reinitialize(this);
        }
    }

    @Override
    void onLocalDataSet(Object obj) {
        loadFrom((ColorReplace) obj);
    }
}
