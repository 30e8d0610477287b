package com.aspose.slides.internal.colorspace;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.cos.CosObject;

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

    /** The initial colour: every component 0, as for the alternate device spaces. */
    @Override
    public DefaultColor getDefaults() {
        if (defaults == null) {
            defaults = new DefaultColor(new float[componentCount], this);
        }
        return defaults;
    }
}
