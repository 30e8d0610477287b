/*
 * Converts device CMYK colors to RGB by scaling each inverted ink by the inverted black component.
 * Its default color is black, and it reports the name DeviceCMYK while getShortName gives CMYK.
 */
package com.aspose.slides.internal.colorspace;

public class DeviceCmykColorSpace extends FontDescriptor {
    public static final DeviceCmykColorSpace INSTANCE = new DeviceCmykColorSpace();

    public static String defaultName() {
        return "DeviceCMYK";
    }

    @Override
    public float[] convertToRgb(float[] values) {
        float c = values[0];
        float m = values[1];
        float y = values[2];
        // k is the inverted black, so C=0.2, M=0, Y=1, K=0.5 gives (0.4, 0.5, 0), and the default
        // (0,0,0,1) gives (0,0,0).
        float k = 1.0f - values[3];
        return new float[] {
                    (1.0f - c) * k,
                    (1.0f - m) * k,
                    (1.0f - y) * k
        };
    }

    private DefaultColor defaultColor;

    @Override
    public DefaultColor getDefaults() {
        if (defaultColor == null) {
            defaultColor = new DefaultColor(new float[] { 0f, 0f, 0f, 1f }, this);
        }
        return defaultColor;
    }

    @Override
    public String getName() {
        return defaultName();
    }

    @Override
    public int getComponentCount() {
        return 4;
    }

    public static String getShortName() {
        return "CMYK";
    }
}
