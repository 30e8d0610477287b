package com.aspose.slides.internal.colorspace;

import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.cos.CosObject;

/**
 * A PDF colour space: it names its family, counts its components, converts a colour to RGB
 * (components 0..1) and gives the initial colour of the space.
 */
public abstract class FontDescriptor {

    public abstract String getName();

    public abstract int getComponentCount();

    public abstract float[] convertToRgb(float[] values);

    public abstract DefaultColor getDefaults();

    /**
     * The array form of the space; families without parameters give a one-item array holding
     * their name.
     */
    public CosArray getParameters() {
        CosArray parameters = new CosArray();
        parameters.add(CosName.of(getName()));
        return parameters;
    }

    /** The object written for this space in a resource dictionary. */
    public CosObject resolveColorSpace() {
        return getParameters();
    }

    public static FontDescriptor create(CosObject value) {
        return FontDescriptorFactory.create(value);
    }
}
