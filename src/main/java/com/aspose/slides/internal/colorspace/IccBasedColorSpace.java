package com.aspose.slides.internal.colorspace;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.graphics.Bitmap2;

import java.util.HashMap;

/**
 * An ICCBased space: [/ICCBased stream], where the stream holds the profile and its dictionary
 * gives the component count (/N: 1, 3 or 4) and optionally an /Alternate space. Colours are
 * converted through the alternate space, or the device space of the same component count when
 * there is none, as PDF readers do without colour management.
 */
public class IccBasedColorSpace extends FontDescriptor {
    private final CosArray parameters;
    private final int componentCount;
    private final FontDescriptor alternate;
    private DefaultColor defaults;

    public IccBasedColorSpace(CosArray parameters) {
        this.parameters = parameters;
        CosDictionary profile = (CosDictionary) parameters.get_Item(1);
        componentCount = profile.getInt(CosName.getN(), 0);
        CosObject alt = profile.getValue(CosName.of("Alternate"));
        alternate = alt != null ? FontDescriptor.create(alt) : deviceSpace(componentCount);
        if (alternate.getComponentCount() != componentCount) {
            throw new ArgumentException("The alternate space of an ICCBased space must have /N components.");
        }
    }

    public static String defaultName() {
        return "ICCBased";
    }

    private static FontDescriptor deviceSpace(int n) {
        switch (n) {
            case 1:
                return DeviceGrayColorSpace.INSTANCE;
            case 3:
                return DeviceRgbColorSpace.INSTANCE;
            case 4:
                return DeviceCmykColorSpace.INSTANCE;
            default:
                throw new ArgumentException("An ICCBased space must have 1, 3 or 4 components, not " + n);
        }
    }

    /** The space colours are converted through. */
    public FontDescriptor getAlternateSpace() {
        return alternate;
    }

    @Override
    public CosArray getParameters() {
        return parameters;
    }

    @Override
    public String getName() {
        return defaultName();
    }

    @Override
    public int getComponentCount() {
        return componentCount;
    }

    @Override
    public float[] convertToRgb(float[] values) {
        return alternate.convertToRgb(values);
    }

    /**
     * A new 32-bit ARGB bitmap whose colours are those of the given one taken as values of this
     * space and converted through the alternate space: one component is the gray level (luminance),
     * three are red, green and blue, four are the CMYK inks that print the pixel's RGB. Alpha and
     * resolution are kept.
     */
    public Bitmap2 applyTo(Bitmap2 bitmap) {
        Bitmap2 result = new Bitmap2(bitmap.getWidth(), bitmap.getHeight(), Bitmap2.FORMAT_32BPP_ARGB);
        result.setResolution(bitmap.getHorizontalResolution(), bitmap.getVerticalResolution());
        int[] source = bitmap.getArgbPixels();
        int[] target = result.getArgbPixels();
        HashMap<Integer, Integer> converted = new HashMap<Integer, Integer>();
        for (int i = 0; i < source.length; i++) {
            int argb = source[i];
            Integer rgb = converted.get(argb & 0x00FFFFFF);
            if (rgb == null) {
                rgb = toRgb(convertToRgb(componentsOf(argb)));
                converted.put(argb & 0x00FFFFFF, rgb);
            }
            target[i] = (argb & 0xFF000000) | rgb;
        }
        return result;
    }

    private float[] componentsOf(int argb) {
        float r = ((argb >> 16) & 0xFF) / 255f;
        float g = ((argb >> 8) & 0xFF) / 255f;
        float b = (argb & 0xFF) / 255f;
        switch (componentCount) {
            case 1:
                return new float[] {0.299f * r + 0.587f * g + 0.114f * b};
            case 3:
                return new float[] {r, g, b};
            default:
                float k = 1f - Math.max(r, Math.max(g, b));
                if (k >= 1f) {
                    return new float[] {0f, 0f, 0f, 1f};
                }
                return new float[] {(1f - r - k) / (1f - k), (1f - g - k) / (1f - k), (1f - b - k) / (1f - k), k};
        }
    }

    private static int toRgb(float[] rgb) {
        return channel(rgb[0]) << 16 | channel(rgb[1]) << 8 | channel(rgb[2]);
    }

    private static int channel(float value) {
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }

    /** The initial colour: every component 0, as for the alternate device spaces. */
    @Override
    public DefaultColor getDefaults() {
        if (defaults == null) {
            defaults = new DefaultColor(new float[componentCount], this);
        }
        return defaults;
    }
}
