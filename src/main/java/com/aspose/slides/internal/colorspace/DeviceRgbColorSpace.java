/*
 * Device RGB color space whose components already are red, green and blue, with a lazily created
 * black default.
 */
package com.aspose.slides.internal.colorspace;

public class DeviceRgbColorSpace extends FontDescriptor {
    public static DeviceRgbColorSpace INSTANCE = new DeviceRgbColorSpace();

    public static String defaultName() {
        return "DeviceRGB";
    }

    @Override
    public float [] convertToRgb(float [] values) {
        // Returns the caller's own array rather than a new one, so changes to the result alter the
        // input too.
        return values;
    }

    private DefaultColor defaults;

    @Override
    public DefaultColor getDefaults() {
        if (defaults == null) {
            defaults = new DefaultColor(new float[] { 0f, 0f, 0f }, this);
        }
        return defaults;
    }

    @Override
    public String getName() {
        return defaultName();
    }

    @Override
    public int getComponentCount() {
        return 3;
    }

    public static String getShortName() {
        return "RGB";
    }
}
