package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.images.ColorSpace;
import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * The data behind a ColorFormat: the colour type, the three stored components of that type, the
 * preset, scheme and system colour indexes, and the transforms.
 * <p>
 * Colour types: -1 not defined, 0 RGB (components are red, green and blue from 0 to 255), 1 RGB
 * in fractions (scrgbClr read back into sRGB, each from 0 to 1), 2 HSL (hue in degrees,
 * saturation and luminance from 0 to 1), 3 scheme, 4 system, 5 preset. Component getters give the
 * base colour before the transforms, as the writers store it next to its transforms; getColor and
 * getColorValue give the colour with the transforms applied.
 * <p>
 * Scheme colours count from 0 (bg1, tx1, bg2, tx2, accent1 to accent6, hlink, folHlink, phClr,
 * dk1, lt1, dk2, lt2) and are read through the slide's colour mapping (ThemeColorMapping); phClr
 * takes the colour of the style that refers to it when one is given.
 */
class ColorData implements IColorFormat, IEffectOwner {
    /**
     * What a ColorFormat without data reads: an undefined colour.
     */
    static final ColorData DEFAULT = new ColorData(null, (ColorFormatState) null);

    /**
     * sRGB of the preset colours (prstClr), in the order of internal.odf.IntConverter: the CSS
     * named colours.
     */
    private static final int[] PRESET_COLORS = new int[]{
            0xF0F8FF, 0xFAEBD7, 0x00FFFF, 0x7FFFD4, 0xF0FFFF, 0xF5F5DC, 0xFFE4C4, 0x000000,
            0xFFEBCD, 0x0000FF, 0x8A2BE2, 0xA52A2A, 0xDEB887, 0x5F9EA0, 0x7FFF00, 0xD2691E,
            0xFF7F50, 0x6495ED, 0xFFF8DC, 0xDC143C, 0x00FFFF, 0x00008B, 0x008B8B, 0xB8860B,
            0xA9A9A9, 0x006400, 0xBDB76B, 0x8B008B, 0x556B2F, 0xFF8C00, 0x9932CC, 0x8B0000,
            0xE9967A, 0x8FBC8F, 0x483D8B, 0x2F4F4F, 0x00CED1, 0x9400D3, 0xFF1493, 0x00BFFF,
            0x696969, 0x1E90FF, 0xB22222, 0xFFFAF0, 0x228B22, 0xFF00FF, 0xDCDCDC, 0xF8F8FF,
            0xFFD700, 0xDAA520, 0x808080, 0x008000, 0xADFF2F, 0xF0FFF0, 0xFF69B4, 0xCD5C5C,
            0x4B0082, 0xFFFFF0, 0xF0E68C, 0xE6E6FA, 0xFFF0F5, 0x7CFC00, 0xFFFACD, 0xADD8E6,
            0xF08080, 0xE0FFFF, 0xFAFAD2, 0xD3D3D3, 0x90EE90, 0xFFB6C1, 0xFFA07A, 0x20B2AA,
            0x87CEFA, 0x778899, 0xB0C4DE, 0xFFFFE0, 0x00FF00, 0x32CD32, 0xFAF0E6, 0xFF00FF,
            0x800000, 0x66CDAA, 0x0000CD, 0xBA55D3, 0x9370DB, 0x3CB371, 0x7B68EE, 0x00FA9A,
            0x48D1CC, 0xC71585, 0x191970, 0xF5FFFA, 0xFFE4E1, 0xFFE4B5, 0xFFDEAD, 0x000080,
            0xFDF5E6, 0x808000, 0x6B8E23, 0xFFA500, 0xFF4500, 0xDA70D6, 0xEEE8AA, 0x98FB98,
            0xAFEEEE, 0xDB7093, 0xFFEFD5, 0xFFDAB9, 0xCD853F, 0xFFC0CB, 0xDDA0DD, 0xB0E0E6,
            0x800080, 0xFF0000, 0xBC8F8F, 0x4169E1, 0x8B4513, 0xFA8072, 0xF4A460, 0x2E8B57,
            0xFFF5EE, 0xA0522D, 0xC0C0C0, 0x87CEEB, 0x6A5ACD, 0x708090, 0xFFFAFA, 0x00FF7F,
            0x4682B4, 0xD2B48C, 0x008080, 0xD8BFD8, 0xFF6347, 0x40E0D0, 0xEE82EE, 0xF5DEB3,
            0xFFFFFF, 0xF5F5F5, 0xFFFF00, 0x9ACD32
    };

    /**
     * The usual default values of the system colours (sysClr), in the order of
     * internal.odf.IntValueConverter; used while the colour holds no last colour of its own.
     */
    private static final int[] SYSTEM_COLORS = new int[]{
            0xC8C8C8, 0x000000, 0x99B4D1, 0xBFCDDB, 0xF0F0F0, 0xFFFFFF, 0x646464, 0x000000,
            0x000000, 0x000000, 0xB4B4B4, 0xF4F7FC, 0xABABAB, 0x3399FF, 0xFFFFFF, 0xF0F0F0,
            0xA0A0A0, 0x6D6D6D, 0x000000, 0x000000, 0xFFFFFF, 0x696969, 0xE3E3E3, 0x000000,
            0xFFFFE1, 0x0066CC, 0xB9D1EA, 0xD7E4F2, 0x3399FF, 0xF0F0F0
    };

    private static final int PLACEHOLDER_SCHEME_COLOR = 12;

    private IParentComponent parent;
    private final ColorFormatState holder;
    private int colorType = -1;
    private final float[] components = new float[3];
    private int presetColor = -1;
    private int schemeColor = -1;
    private int systemColor = -1;
    private final ColorOperationCollection colorTransform = new ColorOperationCollection();

    /**
     * An undefined colour.
     */
    ColorData(IParentComponent parent, ColorFormatState holder) {
        this.parent = parent;
        this.holder = holder;
    }

    /**
     * A preset colour.
     */
    ColorData(IParentComponent parent, int presetColor, ColorFormatState holder) {
        this(parent, holder);
        this.colorType = 5;
        this.presetColor = presetColor;
    }

    /**
     * A scheme colour when isSchemeColor is true, else a preset colour.
     */
    ColorData(IParentComponent parent, int color, ColorFormatState holder, boolean isSchemeColor) {
        this(parent, holder);
        if (isSchemeColor) {
            this.colorType = 3;
            this.schemeColor = color;
        } else {
            this.colorType = 5;
            this.presetColor = color;
        }
    }

    /**
     * An RGB colour; an alpha below 255 becomes an alpha transform.
     */
    ColorData(IParentComponent parent, ArgbColor color, ColorFormatState holder) {
        this(parent, holder);
        storeArgb(color);
    }

    private void storeArgb(ArgbColor color) {
        this.colorType = 0;
        this.components[0] = color.getR() & 0xFF;
        this.components[1] = color.getG() & 0xFF;
        this.components[2] = color.getB() & 0xFF;
        this.colorTransform.clear();
        int alpha = color.getA() & 0xFF;
        if (alpha != 0xFF)
            this.colorTransform.add(5, alpha / 255.0F);
    }

    // ---- raw access, as the readers fill a colour element in

    /**
     * Sets the colour type without converting the stored components.
     */
    final void setIntValue(int value) {
        this.colorType = value;
    }

    /**
     * The first stored component: red (0 to 255 for type 0, a fraction for type 1) or the hue.
     */
    final void setFloatValue(float value) {
        this.components[0] = value;
    }

    /**
     * The second stored component: green, or the saturation.
     */
    final void setFloatScale(float value) {
        this.components[1] = value;
    }

    /**
     * The third stored component: blue, or the luminance.
     */
    final void setFloatAlphaValue(float value) {
        this.components[2] = value;
    }

    /**
     * Sets one channel of the base colour from the same channel of color: 0 red, 1 green, 2 blue;
     * any other channel sets the alpha, kept as an alpha transform.
     */
    final void setChannelValue(int channel, ArgbColor color) {
        switch (channel) {
            case 0:
                setR(color.getR());
                break;
            case 1:
                setG(color.getG());
                break;
            case 2:
                setB(color.getB());
                break;
            default:
                setAlpha(color.getA() & 0xFF);
                break;
        }
    }

    private void setAlpha(int alpha) {
        for (int i = this.colorTransform.size() - 1; i >= 0; i--) {
            if (this.colorTransform.get_Item(i).getOperationType() == 5)
                this.colorTransform.removeAt(i);
        }
        if (alpha != 0xFF)
            this.colorTransform.add(5, alpha / 255.0F);
    }

    // ---- parent and copying

    final void attachToParent(IParentComponent parent) {
        this.parent = parent;
    }

    final void setColorFromValue(ArgbColor color) {
        storeArgb(color);
    }

    final void assignColorValue(ArgbColor color) {
        storeArgb(color);
    }

    /**
     * Takes the type, components, indexes and transforms of source; another ColorData is copied
     * field by field, any other colour format through its getters.
     */
    final void copyFromFormat(IColorFormat source) {
        if (source == this)
            return;
        ColorData data = TypeChecker.asType(source, ColorData.class);
        if (data != null) {
            this.colorType = data.colorType;
            System.arraycopy(data.components, 0, this.components, 0, 3);
            this.presetColor = data.presetColor;
            this.schemeColor = data.schemeColor;
            this.systemColor = data.systemColor;
            if (data.colorType == 4 && this.holder != null && data.holder != null)
                this.holder.setColor(data.holder.getColor().copy());
        } else {
            this.colorType = source.getColorType();
            switch (this.colorType) {
                case 0:
                    this.components[0] = source.getR() & 0xFF;
                    this.components[1] = source.getG() & 0xFF;
                    this.components[2] = source.getB() & 0xFF;
                    break;
                case 1:
                    this.components[0] = source.getFloatR();
                    this.components[1] = source.getFloatG();
                    this.components[2] = source.getFloatB();
                    break;
                case 2:
                    this.components[0] = source.getHue();
                    this.components[1] = source.getSaturation();
                    this.components[2] = source.getLuminance();
                    break;
                default:
                    break;
            }
            this.presetColor = source.getPresetColor();
            this.schemeColor = source.getSchemeColor();
            this.systemColor = source.getSystemColor();
        }
        this.colorTransform.copyFrom(source.getColorTransform());
    }

    /**
     * The same copy as copyFromFormat; ColorFormat tells its listeners only after copyFromFormat.
     */
    final void assignFormat(IColorFormat source) {
        copyFromFormat(source);
    }

    @Override
    public final void copyFrom(IColorFormat colorSource) {
        copyFromFormat(colorSource);
    }

    /**
     * A system colour without a last colour of its own takes the default value of that system
     * colour, so it is written and drawn with one.
     */
    final void ensureInitialized() {
        if (this.colorType == 4 && this.holder != null && this.holder.getColor().isEmpty())
            this.holder.setColor(systemColorValue());
    }

    // ---- resolving

    /**
     * The colour for the slide that holds it, with its transforms.
     */
    final ColorFormatContext getRgbValue() {
        return resolveColorFor(null, null);
    }

    /**
     * The colour for the given slide (null: the slide that holds it), with its transforms.
     */
    final ColorFormatContext getRgbValueFor(IBaseSlide slide) {
        return resolveColorFor(slide, null);
    }

    /**
     * The same as resolveColorFor: context replaces a placeholder colour (phClr).
     */
    final ColorFormatContext replaceRgbValue(IBaseSlide slide, ColorFormatContext context) {
        return resolveColorFor(slide, context);
    }

    /**
     * The colour for the given slide (null: the slide that holds it), with its transforms. A
     * placeholder scheme colour (phClr) takes context when it is given. An undefined colour is
     * transparent black.
     */
    final ColorFormatContext resolveColorFor(IBaseSlide slide, ColorFormatContext context) {
        if (this.colorType == -1)
            return new ColorFormatContext(0.0F, 0.0F, 0.0F, 0.0F);
        return applyTransforms(baseColor(slide, context));
    }

    /**
     * The colour of resolveColorFor as ARGB; an undefined colour is empty.
     */
    final ArgbColor getColorFor(IBaseSlide slide, ColorFormatContext context) {
        if (this.colorType == -1)
            return ArgbColor.getEmpty().copy();
        return resolveColorFor(slide, context).toArgbColor();
    }

    /**
     * The colour with its transforms for the slide that holds it; an undefined colour is empty.
     */
    final ArgbColor getColorValue() {
        return getColorFor(null, null);
    }

    /**
     * The colour before its transforms.
     */
    private ColorFormatContext baseColor(IBaseSlide slide, ColorFormatContext context) {
        switch (this.colorType) {
            case 0:
                return new ColorFormatContext(1.0F, this.components[0] / 255.0F, this.components[1] / 255.0F,
                        this.components[2] / 255.0F);
            case 1:
                return new ColorFormatContext(1.0F, this.components[0], this.components[1], this.components[2]);
            case 2:
                return ColorFormatContext.fromHsl(this.components[0], this.components[1], this.components[2]);
            case 3:
                if (this.schemeColor == PLACEHOLDER_SCHEME_COLOR && context != null)
                    return new ColorFormatContext(context.alpha, context.red, context.green, context.blue);
                return toContext(schemeColorValue(slide));
            case 4:
                return toContext(systemColorValue());
            case 5:
                return toContext(presetColorValue());
            default:
                return new ColorFormatContext(0.0F, 0.0F, 0.0F, 0.0F);
        }
    }

    private ArgbColor baseArgb() {
        return this.colorType == -1 ? ArgbColor.getEmpty().copy() : baseColor(null, null).toArgbColor();
    }

    private static ColorFormatContext toContext(ArgbColor color) {
        return new ColorFormatContext(color);
    }

    private ArgbColor presetColorValue() {
        if (this.presetColor < 0 || this.presetColor >= PRESET_COLORS.length)
            return ArgbColor.getBlack().copy();
        return ArgbColor.fromArgb(0xFF000000 | PRESET_COLORS[this.presetColor]);
    }

    /**
     * The last colour read with the system colour, else the default of that system colour.
     */
    private ArgbColor systemColorValue() {
        if (this.holder != null && !this.holder.getColor().isEmpty())
            return ArgbColor.withAlpha(0xFF, this.holder.getColor());
        if (this.systemColor < 0 || this.systemColor >= SYSTEM_COLORS.length)
            return ArgbColor.getBlack().copy();
        return ArgbColor.fromArgb(0xFF000000 | SYSTEM_COLORS[this.systemColor]);
    }

    /**
     * The theme colour the scheme colour maps to: through the slide's colour mapping and theme,
     * else the theme that holds this colour, else the presentation's master theme, both with the
     * default mapping.
     */
    private ArgbColor schemeColorValue(IBaseSlide slide) {
        BaseSlide baseSlide = TypeChecker.asType(slide, BaseSlide.class);
        if (baseSlide == null) {
            BaseSlide[] slideRef = new BaseSlide[1];
            if (ComponentResolver.findParent(BaseSlide.class, this.parent, slideRef))
                baseSlide = slideRef[0];
        }
        if (baseSlide != null) {
            IThemeManager manager = baseSlide.getBaseThemeManager();
            byte index = manager instanceof BaseThemeManager
                    ? ((BaseThemeManager) manager).getThemeDataSource().getColorIndex(this.schemeColor)
                    : defaultSchemeIndex(this.schemeColor);
            Integer argb = baseSlide.createThemeEffective().getColorScheme(null).getByColorSchemeIndex(index);
            return argb == null ? ArgbColor.getBlack().copy() : ArgbColor.fromArgb(argb);
        }
        IColorScheme scheme = null;
        Theme[] themeRef = new Theme[1];
        if (ComponentResolver.findParent(Theme.class, this.parent, themeRef)) {
            scheme = themeRef[0].getColorScheme();
        } else {
            IPresentationComponent[] componentRef = new IPresentationComponent[1];
            if (ComponentResolver.findParent(IPresentationComponent.class, this.parent, componentRef)) {
                IPresentation presentation = componentRef[0].getPresentation();
                if (presentation != null && presentation.getMasterTheme() != null)
                    scheme = presentation.getMasterTheme().getColorScheme();
            }
        }
        if (scheme == null)
            return ArgbColor.getBlack().copy();
        Integer argb = scheme.getByColorSchemeIndex(defaultSchemeIndex(this.schemeColor)).getColor();
        return argb == null ? ArgbColor.getBlack().copy() : ArgbColor.fromArgb(argb);
    }

    /**
     * The colour scheme index of a scheme colour under the default mapping: bg1 and bg2 read the
     * light colours, tx1 and tx2 the dark ones; phClr and dk1 to lt2 as ThemeColorMapping maps
     * them.
     */
    private static byte defaultSchemeIndex(int schemeColor) {
        if (schemeColor > 11)
            return ThemeColorMapping.colorIndexMap.get_Item(schemeColor);
        if (schemeColor < 4)
            return (byte) (schemeColor ^ 1);
        return (byte) schemeColor;
    }

    /**
     * Applies the transforms in order (operation types as in ColorOperationCollection). Tint,
     * shade and the red, green and blue transforms work on linear RGB, the hue, saturation and
     * luminance ones on HSL; every channel is kept between 0 and 1.
     */
    private ColorFormatContext applyTransforms(ColorFormatContext color) {
        float a = color.alpha;
        float r = color.red;
        float g = color.green;
        float b = color.blue;
        for (IColorOperation operation : this.colorTransform) {
            float p = operation.getParameter();
            int type = operation.getOperationType();
            if (type == 0 || type == 1 || (type >= 17 && type <= 25) || type == 27) {
                float[] rr = {r};
                float[] gg = {g};
                float[] bb = {b};
                ColorSpace.toLinearRgb(rr, gg, bb);
                switch (type) {
                    case 0: // tint: towards white
                        rr[0] = rr[0] * p + (1.0F - p);
                        gg[0] = gg[0] * p + (1.0F - p);
                        bb[0] = bb[0] * p + (1.0F - p);
                        break;
                    case 1: // shade: towards black
                        rr[0] *= p;
                        gg[0] *= p;
                        bb[0] *= p;
                        break;
                    case 17:
                        rr[0] = p;
                        break;
                    case 18:
                        rr[0] += p;
                        break;
                    case 19:
                        rr[0] *= p;
                        break;
                    case 20:
                        gg[0] = p;
                        break;
                    case 21:
                        gg[0] += p;
                        break;
                    case 22:
                        gg[0] *= p;
                        break;
                    case 23:
                        bb[0] = p;
                        break;
                    case 24:
                        bb[0] += p;
                        break;
                    case 25:
                        bb[0] *= p;
                        break;
                    default: // invGamma: the linear values are the result
                        r = clamp(rr[0]);
                        g = clamp(gg[0]);
                        b = clamp(bb[0]);
                        continue;
                }
                rr[0] = clamp(rr[0]);
                gg[0] = clamp(gg[0]);
                bb[0] = clamp(bb[0]);
                ColorSpace.toSrgb(rr, gg, bb);
                r = clamp(rr[0]);
                g = clamp(gg[0]);
                b = clamp(bb[0]);
            } else if (type == 2 || (type >= 8 && type <= 16)) {
                float[] h = new float[1];
                float[] s = new float[1];
                float[] l = new float[1];
                ColorFormat.rgbToHsl(r, g, b, h, s, l);
                switch (type) {
                    case 2: // comp: the opposite hue
                        h[0] += 180.0F;
                        break;
                    case 8:
                        h[0] = p;
                        break;
                    case 9:
                        h[0] += p;
                        break;
                    case 10:
                        h[0] *= p;
                        break;
                    case 11:
                        s[0] = p;
                        break;
                    case 12:
                        s[0] += p;
                        break;
                    case 13:
                        s[0] *= p;
                        break;
                    case 14:
                        l[0] = p;
                        break;
                    case 15:
                        l[0] += p;
                        break;
                    default:
                        l[0] *= p;
                        break;
                }
                ColorFormatContext hsl = ColorFormatContext.fromHsl(h[0], clamp(s[0]), clamp(l[0]));
                r = clamp(hsl.red);
                g = clamp(hsl.green);
                b = clamp(hsl.blue);
            } else {
                switch (type) {
                    case 3: // inv
                        r = 1.0F - r;
                        g = 1.0F - g;
                        b = 1.0F - b;
                        break;
                    case 4: { // gray
                        float y = clamp(0.3F * r + 0.59F * g + 0.11F * b);
                        r = y;
                        g = y;
                        b = y;
                        break;
                    }
                    case 5:
                        a = clamp(p);
                        break;
                    case 6:
                        a = clamp(a + p);
                        break;
                    case 7:
                        a = clamp(a * p);
                        break;
                    case 26: { // gamma: linear values taken as sRGB-encoded
                        float[] rr = {r};
                        float[] gg = {g};
                        float[] bb = {b};
                        ColorSpace.toSrgb(rr, gg, bb);
                        r = clamp(rr[0]);
                        g = clamp(gg[0]);
                        b = clamp(bb[0]);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        return new ColorFormatContext(a, r, g, b);
    }

    private static float clamp(float value) {
        return ColorFormatContext.clamp(value, 0.0F, 1.0F);
    }

    // ---- IColorFormat

    @Override
    public final int getColorType() {
        return this.colorType;
    }

    /**
     * Types 0 to 2 take the current base colour in their own terms; the other types keep their
     * indexes.
     */
    @Override
    public final void setColorType(int value) {
        if (value == this.colorType)
            return;
        if (value >= 0 && value <= 2 && this.colorType != -1) {
            ArgbColor base = baseArgb();
            float r = (base.getR() & 0xFF) / 255.0F;
            float g = (base.getG() & 0xFF) / 255.0F;
            float b = (base.getB() & 0xFF) / 255.0F;
            storeComponents(value, r, g, b);
        }
        this.colorType = value;
    }

    private void storeComponents(int type, float r, float g, float b) {
        if (type == 0) {
            this.components[0] = Math.round(r * 255.0F);
            this.components[1] = Math.round(g * 255.0F);
            this.components[2] = Math.round(b * 255.0F);
        } else if (type == 1) {
            this.components[0] = r;
            this.components[1] = g;
            this.components[2] = b;
        } else {
            float[] h = new float[1];
            float[] s = new float[1];
            float[] l = new float[1];
            ColorFormat.rgbToHsl(r, g, b, h, s, l);
            this.components[0] = h[0];
            this.components[1] = s[0];
            this.components[2] = l[0];
        }
    }

    /**
     * Moves to the given type of components 0 to 2 before one component is set.
     */
    private void convertTo(int type) {
        if (this.colorType != type) {
            if (this.colorType == -1) {
                this.components[0] = 0.0F;
                this.components[1] = 0.0F;
                this.components[2] = 0.0F;
                this.colorType = type;
            } else {
                setColorType(type);
            }
        }
    }

    @Override
    public final Integer getColor() {
        return ArgbColor.toInteger(getColorValue());
    }

    @Override
    public final void setColor(Integer color) {
        storeArgb(ArgbColor.fromInteger(color));
    }

    @Override
    public final int getPresetColor() {
        return this.presetColor;
    }

    @Override
    public final void setPresetColor(int color) {
        this.colorType = 5;
        this.presetColor = color;
    }

    @Override
    public final int getSystemColor() {
        return this.systemColor;
    }

    @Override
    public final void setSystemColor(int color) {
        this.colorType = 4;
        this.systemColor = color;
    }

    @Override
    public final int getSchemeColor() {
        return this.schemeColor;
    }

    @Override
    public final void setSchemeColor(int color) {
        this.colorType = 3;
        this.schemeColor = color;
    }

    @Override
    public final IColorOperationCollection getColorTransform() {
        return this.colorTransform;
    }

    @Override
    public final byte getR() {
        return this.colorType == 0 ? (byte) Math.round(this.components[0]) : baseArgb().getR();
    }

    @Override
    public final void setR(byte r) {
        convertTo(0);
        this.components[0] = r & 0xFF;
    }

    @Override
    public final byte getG() {
        return this.colorType == 0 ? (byte) Math.round(this.components[1]) : baseArgb().getG();
    }

    @Override
    public final void setG(byte g) {
        convertTo(0);
        this.components[1] = g & 0xFF;
    }

    @Override
    public final byte getB() {
        return this.colorType == 0 ? (byte) Math.round(this.components[2]) : baseArgb().getB();
    }

    @Override
    public final void setB(byte b) {
        convertTo(0);
        this.components[2] = b & 0xFF;
    }

    @Override
    public final float getFloatR() {
        return this.colorType == 1 ? this.components[0] : (baseArgb().getR() & 0xFF) / 255.0F;
    }

    @Override
    public final void setFloatR(float f) {
        convertTo(1);
        this.components[0] = f;
    }

    @Override
    public final float getFloatG() {
        return this.colorType == 1 ? this.components[1] : (baseArgb().getG() & 0xFF) / 255.0F;
    }

    @Override
    public final void setFloatG(float f) {
        convertTo(1);
        this.components[1] = f;
    }

    @Override
    public final float getFloatB() {
        return this.colorType == 1 ? this.components[2] : (baseArgb().getB() & 0xFF) / 255.0F;
    }

    @Override
    public final void setFloatB(float f) {
        convertTo(1);
        this.components[2] = f;
    }

    @Override
    public final float getHue() {
        if (this.colorType == 2)
            return this.components[0];
        ArgbColor base = baseArgb();
        return ColorFormat.rgbToHue((base.getR() & 0xFF) / 255.0F, (base.getG() & 0xFF) / 255.0F,
                (base.getB() & 0xFF) / 255.0F);
    }

    @Override
    public final void setHue(float hue) {
        convertTo(2);
        this.components[0] = hue;
    }

    @Override
    public final float getSaturation() {
        if (this.colorType == 2)
            return this.components[1];
        ArgbColor base = baseArgb();
        return ColorFormat.rgbToSaturation((base.getR() & 0xFF) / 255.0F, (base.getG() & 0xFF) / 255.0F,
                (base.getB() & 0xFF) / 255.0F);
    }

    @Override
    public final void setSaturation(float sat) {
        convertTo(2);
        this.components[1] = sat;
    }

    @Override
    public final float getLuminance() {
        if (this.colorType == 2)
            return this.components[2];
        ArgbColor base = baseArgb();
        return ColorFormat.rgbToLightness((base.getR() & 0xFF) / 255.0F, (base.getG() & 0xFF) / 255.0F,
                (base.getB() & 0xFF) / 255.0F);
    }

    @Override
    public final void setLuminance(float lum) {
        convertTo(2);
        this.components[2] = lum;
    }

    // ---- equality and text

    /**
     * The version a ColorFormat holding this data reports (PVIObject.getVersion): it follows the
     * colour's content (its type, value and transforms), so it changes whenever the colour does.
     */
    @Override
    public final long getVersion() {
        return hashCode() & 0xFFFFFFFFL;
    }

    @Override
    public boolean equals(Object obj) {
        ColorData other = TypeChecker.asType(obj, ColorData.class);
        if (other == null || other.colorType != this.colorType)
            return false;
        boolean same;
        switch (this.colorType) {
            case 0:
            case 1:
            case 2:
                same = this.components[0] == other.components[0] && this.components[1] == other.components[1]
                        && this.components[2] == other.components[2];
                break;
            case 3:
                same = this.schemeColor == other.schemeColor;
                break;
            case 4:
                same = this.systemColor == other.systemColor;
                break;
            case 5:
                same = this.presetColor == other.presetColor;
                break;
            default:
                same = true;
                break;
        }
        return same && this.colorTransform.equals(other.colorTransform);
    }

    @Override
    public int hashCode() {
        int hash = this.colorType;
        switch (this.colorType) {
            case 0:
            case 1:
            case 2:
                hash = hash * 31 + Float.floatToIntBits(this.components[0]);
                hash = hash * 31 + Float.floatToIntBits(this.components[1]);
                hash = hash * 31 + Float.floatToIntBits(this.components[2]);
                break;
            case 3:
                hash = hash * 31 + this.schemeColor;
                break;
            case 4:
                hash = hash * 31 + this.systemColor;
                break;
            case 5:
                hash = hash * 31 + this.presetColor;
                break;
            default:
                break;
        }
        return hash * 31 + this.colorTransform.hashCode();
    }

    /**
     * The colour type, its value and its transforms, one line each, indented by level.
     */
    public final String toString(int level) {
        StringBuilder indent = new StringBuilder();
        for (int i = 0; i < level; i++)
            indent.append("  ");
        StringBuilder text = new StringBuilder(indent);
        switch (this.colorType) {
            case 0:
                text.append("RGB ").append(getR() & 0xFF).append(' ').append(getG() & 0xFF).append(' ')
                        .append(getB() & 0xFF);
                break;
            case 1:
                text.append("RGB% ").append(this.components[0]).append(' ').append(this.components[1]).append(' ')
                        .append(this.components[2]);
                break;
            case 2:
                text.append("HSL ").append(this.components[0]).append(' ').append(this.components[1]).append(' ')
                        .append(this.components[2]);
                break;
            case 3:
                text.append("Scheme ").append(this.schemeColor);
                break;
            case 4:
                text.append("System ").append(this.systemColor);
                break;
            case 5:
                text.append("Preset ").append(this.presetColor);
                break;
            default:
                text.append("NotDefined");
                break;
        }
        for (IColorOperation operation : this.colorTransform) {
            text.append('\n').append(indent).append("  ").append(operation.getOperationType()).append(' ')
                    .append(operation.getParameter());
        }
        return text.toString();
    }

    @Override
    public String toString() {
        return toString(0);
    }
}
