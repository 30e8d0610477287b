/*
 * Device gray color space whose name comes from CosName's DeviceGray entry; through
 * ResolvableColorSpace it resolves to a CosName of that name.
 */
package com.aspose.slides.internal.colorspace;

import com.aspose.slides.internal.cos.CosName;

public class DeviceGrayColorSpace extends ResolvableColorSpace {
    public static final DeviceGrayColorSpace INSTANCE = new DeviceGrayColorSpace();

    public static String defaultName() {
        return com.aspose.slides.internal.cos.CosName.getDeviceGray().getName();
    }

    public static String getShortName() {
        return "G";
    }

    /**
     * Replicates the gray level into all three channels, so 0.3 becomes (0.3, 0.3, 0.3); only
     * values[0] is read.
     */
    @Override
    public float[] convertToRgb(float[] values) {
        return new float[] {
                    values[0],
                    values[0],
                    values[0]
        };
    }

    private DefaultColor defaults;

    @Override
    public DefaultColor getDefaults() {
        if (defaults == null) {
            defaults = new DefaultColor(new float[] { 0f }, this);
        }
        return defaults;
    }

    @Override
    public String getName() {
        return defaultName();
    }

    @Override
    public int getComponentCount() {
        return 1;
    }
}
