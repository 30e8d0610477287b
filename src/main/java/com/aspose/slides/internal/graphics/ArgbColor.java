package com.aspose.slides.internal.graphics;

/**
 * A 32-bit ARGB color that behaves as a value. An empty color (see {@link #EMPTY}) has ARGB 0 but
 * differs from transparent black made by {@link #fromArgb(int)}: {@link #isEmpty()} tells them
 * apart. Callers copy it with {@link #copy()} and write it into another instance with
 * {@link #copyTo(ArgbColor)} and its synonyms.
 */
public class ArgbColor extends Color implements Cloneable {
    /** The empty color; shared, treat as read-only. */
    public static final ArgbColor EMPTY = new ArgbColor();

    static {
        // New arrays of colours hold empty colours, as value types do (ChartPaletteUtil assigns
        // into the entries of a new array).
        com.aspose.slides.internal.runtime.TypeChecker.registerFactory(ArgbColor.class, new com.aspose.slides.internal.runtime.ObjectFactory() {
            @Override
            public Object create() {
                return new ArgbColor();
            }
        });
    }
    public static final ArgbColor Empty = EMPTY;
    public static final ArgbColor empty = EMPTY;
    public static final ArgbColor NONE = EMPTY;
    /** The default value of a color, which is the empty color. */
    public static final ArgbColor DEFAULT = EMPTY;
    public static final ArgbColor DEFAULT_COLOR = EMPTY;
    /** Transparent white, ARGB 0x00FFFFFF. */
    public static final ArgbColor TRANSPARENT = fromArgb(0x00FFFFFF);
    public static final ArgbColor transparent = TRANSPARENT;
    public static final ArgbColor BLACK = fromArgb(0xFF000000);
    public static final ArgbColor Black = BLACK;
    public static final ArgbColor black = BLACK;
    public static final ArgbColor WHITE = fromArgb(0xFFFFFFFF);
    /** The background a page gets when nothing else is drawn: white. */
    public static final ArgbColor DEFAULT_BACKGROUND = WHITE;
    /** The colour used where a fill gives none of its own (a pattern's back colour): white. */
    public static final ArgbColor fallbackColor = WHITE;
    public static final ArgbColor BACKGROUND = WHITE;

    private int argb;
    private boolean hasValue;

    /** Creates an empty color. */
    public ArgbColor() {
    }

    private ArgbColor(int argb, boolean hasValue) {
        this.argb = argb;
        this.hasValue = hasValue;
    }

    public static ArgbColor fromArgb(int argb) {
        return new ArgbColor(argb, true);
    }

    public static ArgbColor fromValue(int argb) {
        return fromArgb(argb);
    }

    /** Each component is taken modulo 256. */
    public static ArgbColor fromArgb(int alpha, int red, int green, int blue) {
        return fromArgb(((alpha & 0xFF) << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF));
    }

    public static ArgbColor fromArgb(int red, int green, int blue) {
        return fromArgb(255, red, green, blue);
    }

    public static ArgbColor fromRgb(int red, int green, int blue) {
        return fromArgb(255, red, green, blue);
    }

    /** The color's red, green and blue with the given alpha. */
    public static ArgbColor fromArgb(int alpha, ArgbColor color) {
        return fromArgb(((alpha & 0xFF) << 24) | (color.argb & 0xFFFFFF));
    }

    public static ArgbColor withAlpha(int alpha, ArgbColor color) {
        return fromArgb(alpha, color);
    }

    /** A boxed ARGB value to a color; null stays null. */
    public static ArgbColor fromBoxed(Integer argb) {
        return argb == null ? null : fromArgb(argb);
    }

    public static ArgbColor fromInteger(Integer argb) {
        return fromBoxed(argb);
    }

    public static ArgbColor fromInt(Integer argb) {
        return fromBoxed(argb);
    }

    /** A color to its boxed ARGB value; null stays null. */
    public static Integer toBoxed(ArgbColor color) {
        return color == null ? null : color.argb;
    }

    public static Integer toNullableArgb(ArgbColor color) {
        return toBoxed(color);
    }

    public static Integer toInteger(ArgbColor color) {
        return toBoxed(color);
    }

    public static Integer toObject(ArgbColor color) {
        return toBoxed(color);
    }

    public static Integer toArgb(ArgbColor color) {
        return toBoxed(color);
    }

    public static Integer unwrap(ArgbColor color) {
        return toBoxed(color);
    }

    public static ArgbColor getEmpty() {
        return EMPTY;
    }

    public static ArgbColor empty() {
        return EMPTY;
    }

    public static ArgbColor getDefault() {
        return DEFAULT;
    }

    public static ArgbColor getDefaultColor() {
        return DEFAULT;
    }

    public static ArgbColor defaultColor() {
        return DEFAULT;
    }

    public static ArgbColor defaultValue() {
        return DEFAULT;
    }

    public static ArgbColor getDefaultInstance() {
        return DEFAULT;
    }

    public static ArgbColor getTransparent() {
        return TRANSPARENT;
    }

    public static ArgbColor transparent() {
        return TRANSPARENT;
    }

    public static ArgbColor getBlack() {
        return BLACK;
    }

    public static ArgbColor black() {
        return BLACK;
    }

    public static ArgbColor getWhite() {
        return WHITE;
    }

    public static ArgbColor getDefaultBackground() {
        return DEFAULT_BACKGROUND;
    }

    public boolean isEmpty() {
        return !hasValue;
    }

    public int toArgb() {
        return argb;
    }

    public int getArgb() {
        return argb;
    }

    /** The red, green and blue channels without the alpha (0xRRGGBB). */
    public int getRgb() {
        return argb & 0xFFFFFF;
    }

    /** The packed ARGB value, as {@link #fromValue(int)} takes it. */
    public int toValue() {
        return argb;
    }

    /** The red, green and blue bits without alpha. */
    public int toRgb() {
        return argb & 0xFFFFFF;
    }

    public byte getA() {
        return (byte) (argb >>> 24);
    }

    public byte getR() {
        return (byte) (argb >>> 16);
    }

    public byte getG() {
        return (byte) (argb >>> 8);
    }

    public byte getB() {
        return (byte) argb;
    }

    public byte getAlpha() {
        return getA();
    }

    public byte getRed() {
        return getR();
    }

    /** The lightness of the color in HSL terms: the mean of its largest and smallest channel, from 0 to 1. */
    public float getBrightness() {
        int r = (argb >>> 16) & 0xFF;
        int g = (argb >>> 8) & 0xFF;
        int b = argb & 0xFF;
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        return (max + min) / 510f;
    }

    public byte getGreen() {
        return getG();
    }

    public byte getBlue() {
        return getB();
    }

    public ArgbColor copy() {
        return new ArgbColor(argb, hasValue);
    }

    @Override
    public ArgbColor clone() {
        return copy();
    }

    public ArgbColor cloneColor() {
        return copy();
    }

    public ArgbColor cloneStruct() {
        return copy();
    }

    public ArgbColor cloneValue() {
        return copy();
    }

    public ArgbColor getColor() {
        return copy();
    }

    public ArgbColor getColorData() {
        return copy();
    }

    public ArgbColor getHandle() {
        return copy();
    }

    public ArgbColor getNativeColor() {
        return copy();
    }

    public ArgbColor toArgbColor() {
        return copy();
    }

    public ArgbColor toColor() {
        return copy();
    }

    public ArgbColor unwrap() {
        return copy();
    }

    /** Writes this color into target. */
    public void copyTo(ArgbColor target) {
        target.argb = argb;
        target.hasValue = hasValue;
    }

    public void cloneTo(ArgbColor target) {
        copyTo(target);
    }

    public void copyFrom(ArgbColor target) {
        copyTo(target);
    }

    public void assignTo(ArgbColor target) {
        copyTo(target);
    }

    public void assignFrom(ArgbColor target) {
        copyTo(target);
    }

    public void setColor(ArgbColor target) {
        copyTo(target);
    }

    public void blendWith(ArgbColor target) {
        copyTo(target);
    }

    /** Equal when both are empty, or both hold the same ARGB value. */
    public static boolean areEqual(ArgbColor a, ArgbColor b) {
        return a.hasValue == b.hasValue && a.argb == b.argb;
    }

    public static boolean notEqual(ArgbColor a, ArgbColor b) {
        return !areEqual(a, b);
    }

    public static boolean notEquals(ArgbColor a, ArgbColor b) {
        return !areEqual(a, b);
    }

    public static boolean isEqual(ArgbColor a, ArgbColor b) {
        return areEqual(a, b);
    }

    public static boolean areNotEqual(ArgbColor a, ArgbColor b) {
        return !areEqual(a, b);
    }

    /** The ARGB value, as platform drawing calls take it. */
    public int getNative() {
        return argb;
    }

    public int toNative() {
        return argb;
    }

    public byte getAlphaByte() {
        return getA();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ArgbColor && areEqual(this, (ArgbColor) obj);
    }

    @Override
    public int hashCode() {
        return hasValue ? argb : 0x5A5A5A5A;
    }

    @Override
    public String toString() {
        return hasValue ? String.format("ArgbColor [A=%d, R=%d, G=%d, B=%d]", getA() & 0xFF, getR() & 0xFF,
                getG() & 0xFF, getB() & 0xFF) : "ArgbColor [Empty]";
    }

    /** The ARGB value as the platform colour calls take it. */
    public int toPlatformArgb() {
        return argb;
    }

    /** Opaque black: the covering end of an alpha ramp. */
    public static ArgbColor getSolid() {
        return BLACK.copy();
    }

    public static ArgbColor getFallbackColor() {
        return fallbackColor.copy();
    }

    /** The colour a pattern tile is drawn with where its back colour goes, before recolouring. */
    public static ArgbColor getPatternBackMarker() {
        return WHITE.copy();
    }

    /** The colour of the frame drawn around a slide: black. */
    public static ArgbColor getDefaultBorder() {
        return BLACK.copy();
    }

    /** The colour a surface is cleared to before a transition frame is drawn: transparent. */
    public static ArgbColor getClearColor() {
        return TRANSPARENT.copy();
    }

    /** A new empty colour, to be filled in by the caller. */
    public static ArgbColor builder() {
        return new ArgbColor();
    }

    /** This colour as a separate value, for binding into a colour result. */
    public ArgbColor toColorValue() {
        return copy();
    }
}
