/*
 * Models a Lab color space over a COS array [Lab name, parameter dictionary], built fresh or
 * adopted from parsed data. The ranges of the a and b components come from the dictionary's Range
 * entry, falling back to a built default of -100 to 100 each. Both ranges feed the default color,
 * which is computed once on first request.
 */
package com.aspose.slides.internal.colorspace;

import com.aspose.slides.internal.cos.CosNumber;

import com.aspose.slides.internal.cos.CosName;

import com.aspose.slides.internal.cos.CosDictionary;

import com.aspose.slides.internal.cos.CosArray;

import com.aspose.slides.ms.System.MathUtil;

public class LabColorSpace extends FontDescriptor {

    public LabColorSpace() {
        parameters = new com.aspose.slides.internal.cos.CosArray();
        profile = new com.aspose.slides.internal.cos.CosDictionary();
        parameters.add(com.aspose.slides.internal.cos.CosName.getLab());
        parameters.add(profile);
    }

    // Default a and b ranges: [-100 100 -100 100]
    private com.aspose.slides.internal.cos.CosArray createDefaultRange() {
        com.aspose.slides.internal.cos.CosArray range = new com.aspose.slides.internal.cos.CosArray();
        range.add(new com.aspose.slides.internal.cos.CosNumber(-100.0f));
        range.add(new com.aspose.slides.internal.cos.CosNumber(100.0f));
        range.add(new com.aspose.slides.internal.cos.CosNumber(-100.0f));
        range.add(new com.aspose.slides.internal.cos.CosNumber(100.0f));
        return range;
    }

    public LabColorSpace(com.aspose.slides.internal.cos.CosArray parameters) {
        this.parameters = parameters;
        // Entry 1 must be a CosDictionary or the cast throws; getRangeA and getRangeB later
        // dereference this field.
        this.profile = (com.aspose.slides.internal.cos.CosDictionary) this.parameters.get_Item(1);
    }


    private com.aspose.slides.internal.cos.CosArray parameters;
    private com.aspose.slides.internal.cos.CosDictionary profile;
    private DefaultColor defaultColor;

    public final com.aspose.slides.internal.cosutil.RangeValue getRangeA() {
        com.aspose.slides.internal.cos.CosArray rangeValue = (com.aspose.slides.internal.cos.CosArray) profile.get(com.aspose.slides.internal.cos.CosName.getRange());
        // A new default range array is built on each call when Range is absent, and nothing is
        // written back into the dictionary.
        com.aspose.slides.internal.cos.CosArray range = rangeValue != null ? rangeValue : createDefaultRange();
        // RangeValue gets the same array with index 0 here and index 1 in getRangeB, which is the
        // only difference between the two getters.
        return new com.aspose.slides.internal.cosutil.RangeValue(range, 0);
    }

    public final com.aspose.slides.internal.cosutil.RangeValue getRangeB() {
        com.aspose.slides.internal.cos.CosArray rangeValue = (com.aspose.slides.internal.cos.CosArray) profile.get(com.aspose.slides.internal.cos.CosName.getRange());
        com.aspose.slides.internal.cos.CosArray range = rangeValue != null ? rangeValue : createDefaultRange();
        return new com.aspose.slides.internal.cosutil.RangeValue(range, 1);
    }

    public static String defaultName() {
        return "Lab";
    }

    @Override
    public float [] convertToRgb(float [] values) {
        return values;
    }

    @Override
    public DefaultColor getDefaults() {
        if (defaultColor == null) {
            // L is fixed at 0 while a and b are clamped from below at 0, so a range value of -100
            // yields 0 and one of 20 stays 20.
            defaultColor = new DefaultColor(new float[] { 0f, MathUtil.max(0, getRangeA().getValue()), MathUtil.max(0, getRangeB().getValue()) }, this);
        }
        return defaultColor;
    }

    @Override
    public String getName() {
        return defaultName();
    }

    @Override
    public int getComponentCount() {
        return 3;
    }
}
