/*
 * Pattern color space over a COS array holding the Pattern name, possibly followed by further
 * entries when adopted from parsed data. It reports -1 components and converts any input to white
 * (1, 1, 1) without reading it. Its cached default has no values and a null color space.
 */
package com.aspose.slides.internal.colorspace;

import com.aspose.slides.internal.cos.CosName;

import com.aspose.slides.internal.cos.CosArray;

public class PatternColorSpace extends FontDescriptor {

    public PatternColorSpace() {
        parameters = new com.aspose.slides.internal.cos.CosArray();
        parameters.add(com.aspose.slides.internal.cos.CosName.getPattern());
    }

    public PatternColorSpace(com.aspose.slides.internal.cos.CosArray parameters) {
        this.parameters = parameters;
    }

    private com.aspose.slides.internal.cos.CosArray parameters;

    private DefaultColor defaults;

    public static String defaultName() {
        return "Pattern";
    }

    @Override
    public float [] convertToRgb(float [] values) {
        return new float[] { 1,1,1 };
    }


    @Override
    public DefaultColor getDefaults() {
        if (defaults == null) {
            defaults = new DefaultColor(new float[0], null);
        }
        return defaults;
    }

    @Override
    public String getName() {
        return defaultName();
    }

    @Override
    public int getComponentCount() {
        return -1;
    }
}
