package com.aspose.slides.internal.extrusion;

/** A colour with red, green, blue and alpha channels between 0 and 1, as a body shades it. */
public final class Transform {
    private float r;
    private float g;
    private float b;
    private float a;

    /** Opaque white. */
    public Transform() {
        this(1f, 1f, 1f, 1f);
    }

    public Transform(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    /** Opaque colour from an ARGB value. */
    public static Transform fromArgb(int argb) {
        return new Transform(((argb >> 16) & 0xff) / 255f, ((argb >> 8) & 0xff) / 255f, (argb & 0xff) / 255f,
                ((argb >>> 24) & 0xff) / 255f);
    }

    public final float getR() {
        return r;
    }

    public final float getG() {
        return g;
    }

    public final float getB() {
        return b;
    }

    public final float getA() {
        return a;
    }

    /** Copies this colour into target. */
    public final void set(Transform target) {
        target.r = r;
        target.g = g;
        target.b = b;
        target.a = a;
    }

    public final Transform copy() {
        return new Transform(r, g, b, a);
    }

    /** The colour lit by a light colour: each channel times the matching component. */
    public static Transform multiply(Transform color, Vector3 light) {
        return new Transform(color.r * light.getX(), color.g * light.getY(), color.b * light.getZ(), color.a);
    }

    /** The colour plus a highlight, each channel kept at most 1. */
    public static Transform combine(Transform color, Vector3 highlight) {
        return new Transform(Math.min(1f, color.r + highlight.getX()), Math.min(1f, color.g + highlight.getY()),
                Math.min(1f, color.b + highlight.getZ()), color.a);
    }

    /** The colour as an ARGB value, each channel clamped to 0..255. */
    public final int toArgb() {
        return (channel(a) << 24) | (channel(r) << 16) | (channel(g) << 8) | channel(b);
    }

    private static int channel(float v) {
        return Math.max(0, Math.min(255, Math.round(v * 255f)));
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Transform)) {
            return false;
        }
        Transform t = (Transform) obj;
        return r == t.r && g == t.g && b == t.b && a == t.a;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new float[] { r, g, b, a });
    }
}
