/*
 * Models a calibrated RGB color space backed by a COS array [CalRGB name, white-point dictionary],
 * which the no-argument constructor builds fresh or which is adopted from parsed data. Conversion
 * passes the three components through, in a new array, as red, green and blue. The black default
 * of three zeros is created on first use and cached.
 */
package com.aspose.slides.internal.colorspace;

import com.aspose.slides.internal.cos.CosName;

import com.aspose.slides.internal.cos.CosDictionary;

import com.aspose.slides.internal.cos.CosArray;

public class CalRgbColorSpace extends CalColorSpace {

    public CalRgbColorSpace() {
        parameters = new com.aspose.slides.internal.cos.CosArray();
        whitePoint = new com.aspose.slides.internal.cos.CosDictionary();
        parameters.add(com.aspose.slides.internal.cos.CosName.getCalRgb());
        parameters.add(whitePoint);
    }

    /**
     * Entry 1 must be a CosDictionary or the cast throws; the field refers to the given array
     * itself, so later edits to it show through getParameters.
     */
    public CalRgbColorSpace(com.aspose.slides.internal.cos.CosArray parameters) {
        this.parameters = parameters;
        this.whitePoint = (com.aspose.slides.internal.cos.CosDictionary) this.parameters.get_Item(1);
    }

    private com.aspose.slides.internal.cos.CosArray parameters;
    private com.aspose.slides.internal.cos.CosDictionary whitePoint;
    private DefaultColor defaults;

    @Override
    public com.aspose.slides.internal.cos.CosArray getParameters() {
        return parameters;
    }

    public static String getShortName() {
        return "CalRGB";
    }

    @Override
    public float [] convertToRgb(float [] values) {
        return new float[] { values[0], values[1], values[2] };
    }

    @Override
    public DefaultColor getDefaults() {
        if (defaults == null) {
            defaults = new DefaultColor(new float[] { 0f, 0f, 0f }, this);
        }
        return defaults;
    }

    @Override
    public String getName() {
        return getShortName();
    }

    @Override
    public int getComponentCount() {
        return 3;
    }
}
