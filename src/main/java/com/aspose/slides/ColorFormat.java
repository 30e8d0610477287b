/*
 * Wraps one colour setting whose data, a ColorData object, is held by a tracker and created only
 * when needed. Getters read that data or, when there is none, fall back to ColorData.DEFAULT.
 * Setters call ensureDataFor with the default value and the new value, write only if the tracker
 * then holds data, and raise notifyChanged. Notifications run through listenerHolder, whose single
 * listener forwards to each registered callback. The parent lookups are cached in fields on first
 * use. Static helpers convert red, green and blue in the 0 to 1 range to hue, saturation and
 * lightness.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.DelegateList;
import com.aspose.slides.internal.runtime.TypeChecker;

public class ColorFormat extends PVIObject implements IColorFormat {
    /**
     * Shared instance with no parent.
     */
    static final ColorFormat EMPTY = new ColorFormat(null);
    /**
     * Replaced with a new state object bound to this format on each refresh. It is passed to every
     * ColorData built here.
     */
    private ColorFormatState colorHolder;
    /**
     * Assigned by listenerHolder's initializer while this object is constructed. notifyChanged
     * calls it.
     */
    private ChangeCallback changeListener;
    /**
     * slideComponent and parentHolder are filled together by one findSlideParents call, from
     * getParentHolder or getParent_ISlideComponent.
     */
    private ISlideComponent slideComponent;
    private IPresentationElement parentHolder;
    /**
     * Cached result of getParent_IPresentationComponent.
     */
    private IPresentationComponent presentationParent2;
    // Its listener forwards a change to every registered callback.
    final DelegateList<ChangeCallback> listenerHolder = new DelegateList<ChangeCallback>() {
        {
            ColorFormat.this.changeListener = new ChangeCallback() {
                @Override
                public void onChanged() {
                    for (ChangeCallback changeCallback0 : handlers) {
                        if (changeCallback0 != null)
                            changeCallback0.onChanged();
                    }
                }
            };
        }
    };

    ColorFormat(IParentComponent parent) {
        super(parent);
    }

    /**
     * Starts with data already present for the packed rgb value, unlike the single-argument
     * constructor, which leaves data to be created later.
     */
    ColorFormat(IParentComponent parent, int rgb) {
        super(parent);
        this.getTracker().initialize();
        this.getTracker().setData(new ColorData(parent, rgb, this.colorHolder));
        // The cast assumes the transform collection is a ColorOperationCollection, which carries
        // the formatChanged event.
        ColorOperationCollection tColorEffectData = (ColorOperationCollection) this.getColorData().getColorTransform();
        // The callback fires notifyChanged on this format when its own transforms change.
        tColorEffectData.formatChanged.add(new ColorFormatCallback() {
            @Override
            public void handle() {
                ColorFormat.this.notifyChanged();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.ColorFormat.OnColorFormatChanged()";
            }
        });
    }

    /**
     * Same as the rgb constructor, with the extra flag passed on to ColorData.
     */
    ColorFormat(IParentComponent parent, int rgb, boolean hslPlaceholder) {
        super(parent);
        this.getTracker().initialize();
        this.getTracker().setData(new ColorData(parent, rgb, this.colorHolder, hslPlaceholder));
        ColorOperationCollection tColorEffectData = (ColorOperationCollection) this.getColorData().getColorTransform();
        tColorEffectData.formatChanged.add(new ColorFormatCallback() {
            @Override
            public void handle() {
                ColorFormat.this.notifyChanged();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.ColorFormat.OnColorFormatChanged()";
            }
        });
    }

    /**
     * Same as the rgb constructor, but from a colour object that is copied first.
     */
    ColorFormat(IParentComponent parent, ArgbColor color) {
        super(parent);
        this.getTracker().initialize();
        this.getTracker().setData(new ColorData(parent, color.copy(), this.colorHolder));
        ColorOperationCollection tColorEffectData = (ColorOperationCollection) this.getColorData().getColorTransform();
        tColorEffectData.formatChanged.add(new ColorFormatCallback() {
            @Override
            public void handle() {
                ColorFormat.this.notifyChanged();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.ColorFormat.OnColorFormatChanged()";
            }
        });
    }

    /**
     * Returns hue in degrees from channels on a common scale, with grey giving 0. For example,
     * r=1, g=0.5, b=0 has red as maximum and gives (0.5-0)*60/1 = 30. For r=1, g=0, b=0.5, the
     * value -30 is lifted by 360 to 330.
     */
    static float rgbToHue(float r, float g, float b) {
        float minval = g < r ? g : r;
        float maxval = g > r ? g : r;
        if (b < minval)
            minval = b;
        if (b > maxval)
            maxval = b;
        if (minval == maxval)
            return 0.0F;
        if (maxval == r) {
            float hue = (g - b) * 60.0F / (maxval - minval);
            return g < b ? hue + 360.0F : hue;
        }
        if (maxval == g)
            return (b - r) * 60.0F / (maxval - minval) + 120.0F;
        return (r - g) * 60.0F / (maxval - minval) + 240.0F;
    }

    /**
     * Results go out through the first slot of each one-element array, so callers must pass arrays
     * of at least length 1. For example, r=1, g=0.5, b=0 gives h=30 and l=0.5; since l is not
     * above 0.5, s=(1-0)/0.5/2=1.
     */
    static void rgbToHsl(float r, float g, float b, float[] h, float[] s, float[] l) {
        float temp2 = g < r ? g : r;
        float temp1 = g > r ? g : r;
        if (b < temp2)
            temp2 = b;
        if (b > temp1)
            temp1 = b;
        if (temp2 == temp1) {
            h[0] = 0.0F;
        } else if (temp1 == r) {
            h[0] = (g < b) ?
                    60.0F * (g - b) / (temp1 - temp2) + 360.0F :
                    60.0F * (g - b) / (temp1 - temp2);
        } else if (temp1 == g) {
            h[0] = 60.0F * (b - r) / (temp1 - temp2) + 120.0F;
        } else {
            h[0] = 60.0F * (r - g) / (temp1 - temp2) + 240.0F;
        }
        // Folds the hue into the range 0 up to 360, whatever sign or size the division produced.
        h[0] %= 360.0F;
        if (h[0] < 0.0F)
            h[0] += 360.0F;
        l[0] = ColorFormatContext.clamp((temp2 + temp1) / 2.0F, 0F, 1.0F);
        // Grey or black has no saturation. This test also keeps the divisions below from dividing
        // by zero.
        if (temp1 == temp2 || l[0] == 0.0F) {
            s[0] = 0.0F;
        } else if (l[0] > 0.5F) {
            s[0] = (temp1 - temp2) / (1 - l[0]) / 2;
        } else {
            s[0] = (temp1 - temp2) / l[0] / 2;
        }
    }

    /**
     * The mean of the largest and smallest channel. Unlike rgbToHsl, the result is not clamped.
     */
    static float rgbToLightness(float r, float g, float b) {
        float s = g < r ? g : r;
        float l = g > r ? g : r;
        return ((b < s ? b : s) + (b > l ? b : l)) / 2.0F;
    }

    /**
     * Here sum equals twice the lightness, so this matches rgbToHsl's saturation. For example,
     * r=1, g=0.5, b=0 gives sum=1, which is not above 1, so the result is range/sum = 1.
     */
    static float rgbToSaturation(float r, float g, float b) {
        float minval = g < r ? g : r;
        float maxval = g > r ? g : r;
        if (b < minval)
            minval = b;
        if (b > maxval)
            maxval = b;
        if (minval == maxval)
            return 0.0F;
        float sum = minval + maxval;
        if (maxval != minval && sum != 0.0F) {
            float range = maxval - minval;
            if (sum > 1.0F)
                return range / (2.0F - sum);
            return range / sum;
        }
        return 0.0F;
    }

    /**
     * The RGB value of a color given as hue in degrees, saturation and luminance (callers pass
     * HSL and read back red, green and blue).
     */
    static ColorFormatContext createRgbValue(float hue, float saturation, float luminance) {
        return ColorFormatContext.fromHsl(hue, saturation, luminance);
    }

    final ColorFormatContext getRgbValue() {
        // ensureData creates the data if needed, so the read below does not see null.
        this.getTracker().ensureData();
        return this.getColorData().getRgbValue();
    }

    /**
     * Nothing fires unless the forwarding listener exists and at least one callback is registered.
     */
    final void notifyChanged() {
        ChangeCallback listener = this.changeListener;
        if (listener != null)
            if (!this.listenerHolder.isEmpty())
                listener.onChanged();

    }

    final IPresentationElement getParentHolder() {
        // The one-element arrays act as output parameters seeded with the current values. Both
        // cached fields are filled together, so getParent_ISlideComponent can reuse them.
        if (this.parentHolder == null) {
            ISlideComponent[] slideComponentHolder = new ISlideComponent[]{this.slideComponent};
            IPresentationElement[] slideComponentParent = new IPresentationElement[]{this.parentHolder};
            ComponentResolver.findSlideParents(this.getParent_Immediate(),
                    slideComponentHolder, slideComponentParent);
            this.slideComponent = slideComponentHolder[0];
            this.parentHolder = slideComponentParent[0];
        }
        return this.parentHolder;
    }

    @Override
    public final void copyFrom(IColorFormat colorSource) {
        this.copyFromFormat(colorSource);
    }

    final ColorFormatContext getRgbValueFor(IBaseSlide slide) {
        this.getTracker().ensureData();
        return this.getColorData().getRgbValueFor(slide);
    }

    final ColorFormatContext replaceRgbValue(IBaseSlide slide, ColorFormatContext context) {
        this.getTracker().ensureData();
        return this.getColorData().replaceRgbValue(slide, context);
    }

    @Override
    void refresh() {
        this.colorHolder = new ColorFormatState(this);
    }

    /**
     * Each of these internal setters forces data into existence, writes it, and then always
     * notifies, whatever the value.
     */
    final void setFloatValue(float value) {
        this.getTracker().ensureData();
        this.getColorData().setFloatValue(value);
        this.notifyChanged();
    }

    final void setIntValue(int value) {
        this.getTracker().ensureData();
        this.getColorData().setIntValue(value);
        this.notifyChanged();
    }

    final void setChannelValue(int channel, ArgbColor color) {
        this.getTracker().ensureData();
        this.getColorData().setChannelValue(channel, color.copy());
        this.notifyChanged();
    }

    /**
     * Does nothing when neither side holds data. If the source is a ColorFormat with no data, this
     * format's data is cleared instead of copied. colorSource must be a PVIObject, or the cast
     * fails.
     */
    final void copyFromFormat(IColorFormat colorSource) {
        if (this.getTracker().hasData() || ((PVIObject) colorSource).getTracker().hasData()) {
            this.getTracker().ensureData();
            ColorFormat srcColor0 = TypeChecker.asType(colorSource, ColorFormat.class);
            if (srcColor0 != null) {
                if (srcColor0.getTracker().hasData()) {
                    this.getColorData().copyFromFormat(srcColor0.getColorData());
                } else {
                    this.getTracker().setData(null);
                }
            } else if (TypeChecker.isType(colorSource, ColorData.class)) {
                this.getColorData().copyFromFormat(colorSource);
            }
            // Notifies even when the data was cleared.
            this.notifyChanged();
        }
    }

    /**
     * Compares against the default colour, so whether data exists depends on ensureDataFor. The
     * write and notification happen only when it does.
     */
    void setColorFromValue(ArgbColor color) {
        this.getTracker().ensureDataFor(ColorData.DEFAULT.getColorValue().copy(), color.copy());
        if (this.getTracker().hasData()) {
            this.getColorData().setColorFromValue(color.copy());
            this.notifyChanged();
        }
    }

    /**
     * Same as setColorFromValue(ArgbColor) for a packed ARGB value.
     */
    final void setColorFromValue(int argb) {
        this.setColorFromValue(ArgbColor.fromArgb(argb));
    }

    /**
     * The immediate parent is always replaced. The data is re-parented and a change raised only
     * when data exists.
     */
    final void attachToParent(IParentComponent parent) {
        this.setParentImmediate(parent);
        if (this.getTracker().hasData()) {
            this.getColorData().attachToParent(parent);
            this.notifyChanged();
        }
    }

    @Override
    public boolean equals(Object o) {
        ColorFormat colorFormat0 = TypeChecker.asType(o, ColorFormat.class);
        if (colorFormat0 == null)
            return false;
        // Two formats that both lack data compare equal. Otherwise their ColorData objects decide.
        if (this.getTracker().hasData()) {
            return this.getColorData().equals(colorFormat0.getColorData());
        } else {
            return colorFormat0.getTracker().hasData() ?
                    colorFormat0.getColorData().equals(this.getColorData()) : true;
        }
    }

    final ColorData getColorData() {
        return (ColorData) this.getTracker().getData();
    }

    final ArgbColor getColorFor(IBaseSlide slide, ColorFormatContext context) {
        this.getTracker().ensureData();
        return this.getColorData().getColorFor(slide, context);
    }

    final void setFloatAlphaValue(float value) {
        this.getTracker().ensureData();
        this.getColorData().setFloatAlphaValue(value);
        this.notifyChanged();
    }

    @Override
    public final byte getB() {
        // Without data, the channel comes from the default colour, so reading never creates data.
        return this.getTracker().hasData() ? this.getColorData().getB() : ColorData.DEFAULT.getColorValue().getB();
    }

    @Override
    public final Integer getColor() {
        ArgbColor color = this.getColorValue();
        return ArgbColor.toInteger(color);
    }

    @Override
    public final IColorOperationCollection getColorTransform() {
        this.getTracker().ensureData();
        return this.getColorData().getColorTransform();
    }

    @Override
    public final int getColorType() {
        return (this.getTracker().hasData() ? this.getColorData() : ColorData.DEFAULT).getColorType();
    }

    @Override
    public final float getFloatB() {
        return (this.getTracker().hasData() ? this.getColorData() : ColorData.DEFAULT).getFloatB();
    }

    @Override
    public final float getFloatG() {
        return (this.getTracker().hasData() ? this.getColorData() : ColorData.DEFAULT).getFloatG();
    }

    @Override
    public final float getFloatR() {
        return (this.getTracker().hasData() ? this.getColorData() : ColorData.DEFAULT).getFloatR();
    }

    @Override
    public final byte getG() {
        return this.getTracker().hasData() ? this.getColorData().getG() : ColorData.DEFAULT.getColorValue().getG();
    }

    @Override
    public final float getHue() {
        return (this.getTracker().hasData() ? this.getColorData() : ColorData.DEFAULT).getHue();
    }

    @Override
    public final float getLuminance() {
        return (this.getTracker().hasData() ? this.getColorData() : ColorData.DEFAULT).getLuminance();
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        if (this.presentationParent2 == null) {
            IPresentationComponent[] presentationParentHolder = new IPresentationComponent[]{this.presentationParent2};
            ComponentResolver.findParent(IPresentationComponent.class,
                    this.getParent_Immediate(), presentationParentHolder);
            this.presentationParent2 = presentationParentHolder[0];
        }
        return this.presentationParent2;
    }

    @Override
    public final ISlideComponent getParent_ISlideComponent() {
        if (this.slideComponent == null) {
            ISlideComponent[] slideComponentHolder = new ISlideComponent[]{this.slideComponent};
            IPresentationElement[] slideComponentParent = new IPresentationElement[]{
                    this.parentHolder};
            ComponentResolver.findSlideParents(this.getParent_Immediate(),
                    slideComponentHolder, slideComponentParent);
            this.slideComponent = slideComponentHolder[0];
            this.parentHolder = slideComponentParent[0];
        }
        return this.slideComponent;
    }

    @Override
    public final int getPresetColor() {
        return (this.getTracker().hasData() ? this.getColorData() : ColorData.DEFAULT).getPresetColor();
    }

    @Override
    public final byte getR() {
        return this.getTracker().hasData() ? this.getColorData().getR() :
                ColorData.DEFAULT.getColorValue().getR();
    }

    @Override
    public final float getSaturation() {
        return (this.getTracker().hasData() ? this.getColorData() : ColorData.DEFAULT).getSaturation();
    }

    @Override
    public final int getSchemeColor() {
        return (this.getTracker().hasData() ? this.getColorData() : ColorData.DEFAULT).getSchemeColor();
    }

    @Override
    public final int getSystemColor() {
        return (this.getTracker().hasData() ? this.getColorData() : ColorData.DEFAULT).getSystemColor();
    }

    @Override
    public int hashCode() {
        // Returns 0 without data, which agrees with equals treating two dataless formats as equal.
        return this.getTracker().hasData() ? this.getTracker().getData().hashCode() : 0;
    }

    /**
     * Forces data into existence before resolving against the slide.
     */
    final ColorFormatContext resolveColorFor(IBaseSlide slide, ColorFormatContext context) {
        this.getTracker().ensureData();
        return this.getColorData().resolveColorFor(slide, context);
    }

    /**
     * Same as resolveColorFor; the renderers call it under this name.
     */
    final ColorFormatContext resolveColor(IBaseSlide slide, ColorFormatContext context) {
        return resolveColorFor(slide, context);
    }

    @Override
    Object resolveTarget() {
        // Returns a new ColorData bound to the immediate parent and the current state holder.
        return new ColorData(this.getParent_Immediate(), this.colorHolder);
    }

    final void setFloatScale(float value) {
        this.getTracker().ensureData();
        this.getColorData().setFloatScale(value);
        this.notifyChanged();
    }

    /**
     * Follows the same branches as copyFromFormat, but raises no change notification.
     */
    final void assignFormat(IColorFormat colorSource) {
        if (this.getTracker().hasData() || ((PVIObject) colorSource).getTracker().hasData()) {
            this.getTracker().ensureData();
            ColorFormat srcColor0 = TypeChecker.asType(colorSource, ColorFormat.class);
            if (srcColor0 != null) {
                if (srcColor0.getTracker().hasData()) {
                    this.getColorData().assignFormat(srcColor0.getColorData());
                } else {
                    this.getTracker().setData(null);
                }
            } else if (TypeChecker.isType(colorSource, ColorData.class)) {
                this.getColorData().assignFormat(colorSource);
            }
        }
    }

    final void assignColorValue(ArgbColor color) {
        this.getTracker().ensureData();
        this.getColorData().assignColorValue(color.copy());
        this.notifyChanged();
    }

    /**
     * The same as getColorValue: the colour this format holds, with its transforms.
     */
    final ArgbColor getStoredColor() {
        return getColorValue();
    }

    ArgbColor getColorValue() {
        // Never creates data: without data, the default's colour is returned.
        return (this.getTracker().hasData() ? this.getColorData() : ColorData.DEFAULT).getColorValue();
    }

    final ColorFormatState getHolder() {
        // The tracker is initialized before the holder is read.
        this.getTracker().initialize();
        return this.colorHolder;
    }

    @Override
    public final void setB(byte b) {
        // Uses the same pattern as every public setter here: ensureDataFor receives the default
        // and the new value, and the write and notification happen only if data then exists.
        this.getTracker().ensureDataFor(ColorData.DEFAULT.getColorValue().getB(), b);
        if (this.getTracker().hasData()) {
            this.getColorData().setB(b);
            this.notifyChanged();
        }
    }

    @Override
    public final void setColor(Integer color) {
        // The boxed Integer is unpacked into a colour and then handled like setColorFromValue.
        ArgbColor tColor = ArgbColor.fromInteger(color);
        this.setColorFromValue(tColor);
    }

    @Override
    public final void setColorType(int colorType) {
        this.getTracker().ensureDataFor(ColorData.DEFAULT.getColorType(), colorType);
        if (this.getTracker().hasData()) {
            this.getColorData().setColorType(colorType);
            this.notifyChanged();
        }
    }

    @Override
    public final void setFloatB(float f) {
        this.getTracker().ensureDataFor(ColorData.DEFAULT.getFloatB(), f);
        if (this.getTracker().hasData()) {
            this.getColorData().setFloatB(f);
            this.notifyChanged();
        }
    }

    @Override
    public final void setFloatG(float f) {
        this.getTracker().ensureDataFor(ColorData.DEFAULT.getFloatG(), f);
        if (this.getTracker().hasData()) {
            this.getColorData().setFloatG(f);
            this.notifyChanged();
        }
    }

    @Override
    public final void setFloatR(float f) {
        this.getTracker().ensureDataFor(ColorData.DEFAULT.getFloatR(), f);
        if (this.getTracker().hasData()) {
            this.getColorData().setFloatR(f);
            this.notifyChanged();
        }
    }

    @Override
    public final void setG(byte g) {
        this.getTracker().ensureDataFor(ColorData.DEFAULT.getColorValue().getG(), g);
        if (this.getTracker().hasData()) {
            this.getColorData().setG(g);
            this.notifyChanged();
        }
    }

    @Override
    public final void setHue(float hue) {
        this.getTracker().ensureDataFor(ColorData.DEFAULT.getHue(), hue);
        if (this.getTracker().hasData()) {
            this.getColorData().setHue(hue);
            this.notifyChanged();
        }
    }

    @Override
    public final void setLuminance(float lum) {
        this.getTracker().ensureDataFor(ColorData.DEFAULT.getLuminance(),
                lum);
        if (this.getTracker().hasData()) {
            this.getColorData().setLuminance(lum);
            this.notifyChanged();
        }
    }

    @Override
    public final void setPresetColor(int color) {
        this.getTracker().ensureDataFor(ColorData.DEFAULT.getPresetColor(), color);
        if (this.getTracker().hasData()) {
            this.getColorData().setPresetColor(color);
            this.notifyChanged();
        }
    }

    @Override
    public final void setR(byte r) {
        this.getTracker().ensureDataFor(ColorData.DEFAULT.getColorValue().getR(), r);
        if (this.getTracker().hasData()) {
            this.getColorData().setR(r);
            this.notifyChanged();
        }
    }

    @Override
    public final void setSaturation(float sat) {
        this.getTracker().ensureDataFor(ColorData.DEFAULT.getSaturation(),
                sat);
        if (this.getTracker().hasData()) {
            this.getColorData().setSaturation(sat);
            this.notifyChanged();
        }
    }

    @Override
    public final void setSchemeColor(int color) {
        this.getTracker().ensureDataFor(ColorData.DEFAULT.getSchemeColor(), color);
        if (this.getTracker().hasData()) {
            this.getColorData().setSchemeColor(color);
            this.notifyChanged();
        }
    }

    @Override
    public final void setSystemColor(int color) {
        this.getTracker().ensureDataFor(ColorData.DEFAULT.getSystemColor(), color);
        if (this.getTracker().hasData()) {
            this.getColorData().setSystemColor(color);
            this.notifyChanged();
        }
    }

    /**
     * The nesting level is passed on unchanged to the data or to the default's text.
     */
    public final String toString(int level) {
        return (this.getTracker().hasData() ? this.getColorData() : ColorData.DEFAULT).toString(level);
    }

    final void ensureInitialized() {
        // Dataless formats are left untouched, so this never creates data. Formats with data are
        // initialized and always notify.
        if (this.getTracker().hasData()) {
            this.getTracker().ensureData();
            this.getColorData().ensureInitialized();
            this.notifyChanged();
        }
    }
}
