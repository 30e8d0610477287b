/*
 * Holds the resolved settings of a colour-change effect (a source colour, a target colour and an
 * alpha-match flag) and applies them to raw pixel data. Values arrive through onLocalDataSet,
 * which forwards to loadFromChange, or through setEffective, which copies another instance. The
 * two colour resolvers are created lazily by getFromColorData and getToColorData and are resolved
 * against a slide by resolveStyledColors. apply then reads the resolved colours and rewrites the
 * pixels near the source colour. The value getters read fromColor and toColor directly, so those
 * resolvers must exist before the getters run.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.ms.System.EnumUtil;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

public class ColorChangeEffectiveData extends EffectEffectiveData implements IColorChangeEffectiveData {
    /**
     * Shared fallback with both colours black and the alpha byte at 0, returned by
     * getDefaultInstance and getEmptyEffective. Static initializers run in textual order, so this
     * instance is built before EMPTY.
     */
    private static final ColorChangeEffectiveData DEFAULT = createDefault();
    /**
     * Shared instance on which create calls getOrCreate.
     */
    private static final ColorChangeEffectiveData EMPTY = new ColorChangeEffectiveData(null);
    ColorResolver fromColor;
    ColorResolver toColor;
    /**
     * getUseAlpha reads only the value 1 as true. loadFromChange writes 1 or 0, while initDefaults
     * and inheritLocal write 255, which therefore reads as false.
     */
    private TrackedReference<Byte> useAlpha = new TrackedReference<>();

    ColorChangeEffectiveData(ColorChange effect) {
        super(effect);
        initDefaults();
    }

    private static ColorChangeEffectiveData createEmpty() {
        return new ColorChangeEffectiveData(null);
    }

    static ColorChangeEffectiveData createDefault() {
        ColorChangeEffectiveData result = new ColorChangeEffectiveData(null);
        result.getFromColorData().bindResult(ArgbColor.getBlack().copy());
        result.getToColorData().bindResult(ArgbColor.getBlack().copy());
        result.useAlpha.setValue((byte) 0);
        return result;
    }

    /**
     * Goes through the empty instance's getOrCreate. Whenever a new object is needed there, the
     * supplied factory builds a fresh empty instance through createEmpty.
     */
    static ColorChangeEffectiveData create(ColorChange effect) {
        return (ColorChangeEffectiveData) EMPTY.getOrCreate(effect, new EffectiveDataCache.CreateEmptyEffective() {
            public ColorChangeEffectiveData createInstance() {
                return ColorChangeEffectiveData.createEmpty();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ColorChangeEffectiveData.CreateEmpty()";
            }

            @Override
            public Object invoke() {
                return createInstance();
            }
        }, 1);
    }

    private void initDefaults() {
        useAlpha = new TrackedReference<>(Byte.valueOf((byte) 255));
    }

    // Replaces each pixel (BGRA byte order) whose channels lie strictly within 17 of the source color.
    @Override
    public ImageData apply(ImageData image) {
        // Copies are taken so that the resolvers' results are never modified during the pixel
        // loop.
        ArgbColor fc = getFromColorValue().copy();
        ArgbColor tc = getToColorValue().copy();
        // Each bound lies 17 away from the source channel, and the tests below are strict. For
        // example, a source red of 100 gives the bounds 83 and 117, so reds from 84 to 116 match.
        // A red of 5 gives a lower bound of -12, so no value is excluded at the low end.
        int fr = (fc.getR() & 0xFF) - 17;
        int tr = (fc.getR() & 0xFF) + 17;
        int fg = (fc.getG() & 0xFF) - 17;
        int tg = (fc.getG() & 0xFF) + 17;
        int fb = (fc.getB() & 0xFF) - 17;
        int tb = (fc.getB() & 0xFF) + 17;
        int z;
        if (getUseAlpha()) {
            int fa = (fc.getA() & 0xFF) - 17;
            int ta = (fc.getA() & 0xFF) + 17;
            // Matched pixels take the target's alpha, so the alpha bytes must be in use (an
            // opaque source such as a JPEG would otherwise drop a transparent target colour).
            image.ensureAlpha();
            // Steps one pixel (four bytes) at a time, so the pixel array length must be a multiple
            // of 4. Blue sits at offset z, green at z+1, red at z+2 and alpha at z+3.
            for (z = 0; z < image.getPixels().length; z += 4) {
                if (fa < (image.getPixels()[z + 3] & 0xFF) && (image.getPixels()[z + 3] & 0xFF) < ta) {
                    if (fr < (image.getPixels()[z + 2] & 0xFF) && (image.getPixels()[z + 2] & 0xFF) < tr) {
                        if (fg < (image.getPixels()[z + 1] & 0xFF)
                                && (image.getPixels()[z + 1] & 0xFF) < tg) {
                            if (fb < (image.getPixels()[z] & 0xFF) && (image.getPixels()[z] & 0xFF) < tb) {
                                image.getPixels()[z + 3] = tc.getA();
                                image.getPixels()[z + 2] = tc.getR();
                                image.getPixels()[z + 1] = tc.getG();
                                image.getPixels()[z] = tc.getB();
                            }
                        }
                    }
                }
            }
        } else {
            // Without alpha matching, alpha is neither tested nor written, so a matched pixel
            // keeps its own transparency.
            for (z = 0; z < image.getPixels().length; z += 4) {
                if (fr < (image.getPixels()[z + 2] & 0xFF) && (image.getPixels()[z + 2] & 0xFF) < tr) {
                    if (fg < (image.getPixels()[z + 1] & 0xFF) && (image.getPixels()[z + 1] & 0xFF) < tg) {
                        if (fb < (image.getPixels()[z] & 0xFF) && (image.getPixels()[z] & 0xFF) < tb) {
                            image.getPixels()[z + 2] = tc.getR();
                            image.getPixels()[z + 1] = tc.getG();
                            image.getPixels()[z] = tc.getB();
                        }
                    }
                }
            }
        }

        return image;
    }

    /**
     * Created on first use and bound to this instance. After that, the same resolver is returned.
     */
    final ColorResolver getFromColorData() {
        if (this.fromColor == null)
            this.fromColor = new ColorResolver(this);
        return this.fromColor;
    }

    final ColorResolver getToColorData() {
        if (this.toColor == null)
            this.toColor = new ColorResolver(this);
        return this.toColor;
    }

    /**
     * Unlike getFromColorData, this does not create the resolver, so it relies on an earlier call
     * that created it.
     */
    ArgbColor getFromColorValue() {
        return this.fromColor.getResolvedResult();
    }

    ArgbColor getToColorValue() {
        return this.toColor.getResolvedResult();
    }

    ColorChangeEffectiveData getDefaultInstance() {
        return DEFAULT;
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object effect) {
        return createEffectiveData((ColorChange) effect);
    }

    ColorChangeEffectiveData createEffectiveData(ColorChange effect) {
        effect.getParent_IPresentationComponent();

        return getDefaultInstance();
    }

    void copyValuesFrom(ColorChangeEffectiveData source) {
        Debug.assertTrue(source != null);
        // The source's tracked value is duplicated before copying, so the two instances do not
        // share one reference object.
        this.useAlpha.copyValueFrom(source.useAlpha.duplicate());
        getFromColorData().inheritFrom(source.getFromColorData());
        getToColorData().inheritFrom(source.getToColorData());
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData other) {
        return isSameAs((ColorChangeEffectiveData) other);
    }

    @Override
    AccessibleEffectiveData getEmptyEffective() {
        return getDefaultInstance();
    }

    @Override
    public final Integer getFromColor() {
        return ArgbColor.toInteger(getFromColorValue());
    }

    @Override
    public String getStringData() {
        return StringUtil.concat(new Object[]{super.getStringData(), Character
                .valueOf(' '), this.fromColor != null ? this.fromColor.toString() : "",
                Character.valueOf(' '), this.toColor != null ? this.toColor.toString() : "",
                Character.valueOf(' '), EnumUtil.getName(NullableBool.class, this.useAlpha.getValue().byteValue())});
    }

    @Override
    public final Integer getToColor() {
        return ArgbColor.toInteger(getToColorValue());
    }

    @Override
    public final boolean getUseAlpha() {
        // Only 1 means true, so both 0 and 255 read as false.
        return (this.useAlpha.getValue().byteValue() == 1);
    }

    @Override
    void setEffective(BaseEffectiveData source) {
        copyValuesFrom((ColorChangeEffectiveData) source);
    }

    void loadFromChange(ColorChange effect) {
        super.onLocalDataSet(effect);
        // The flag is stored as a byte: 1 for matching alpha and 0 for not.
        this.useAlpha.setIfChanged(effect, effect.isMatchAlpha() ? (byte) 1 : (byte) 0);
        // The effect's colours are cast to ColorFormat, so they must be of that class.
        getFromColorData().setDirectColor((ColorFormat) effect.getFromColor());
        getToColorData().setDirectColor((ColorFormat) effect.getToColor());
    }

    boolean isSameAs(ColorChangeEffectiveData source) {
        if (source == null)
            return false;
        // Identity short-cuts the comparison. Otherwise equality requires the same alpha flag (as
        // getUseAlpha reads it, so 0 and 255 count as equal) and equal from and to resolvers.
        if (ObjectComparer.referenceEquals(this, source))
            return true;
        return (getUseAlpha() == source.getUseAlpha() && getFromColorData()
                .equals(source.getFromColorData()) && getToColorData().equals(source.getToColorData()));
    }

    @Override
    public void resolveFontDatas(IBaseSlide slide) {
    }

    @Override
    public void resolveStyledColors(IBaseSlide slide, ColorKey slideData) {
        // Both colours are resolved against the same slide and colour key before apply reads their
        // results.
        getFromColorData().resolve(slide, slideData);
        getToColorData().resolve(slide, slideData);
    }

    @Override
    void inheritLocal() {
        // Only resolvers that already exist are reinitialized. Missing ones stay null until the
        // lazy getters create them.
        if (this.fromColor != null)
            this.fromColor.reinitialize(this);
        if (this.toColor != null)
            this.toColor.reinitialize(this);
        this.useAlpha.setInitial(Byte.valueOf((byte) 255));
    }

    @Override
    void onLocalDataSet(Object effect) {
        loadFromChange((ColorChange) effect);
    }

}
