/*
 * Holds the current color space, a profile and the component values for a color, starting as
 * DeviceGray with the single value 0. Each setter, like the constructor, copies ChangeStamp.empty
 * into the shared dirtyFlag after storing its value.
 */
package com.aspose.slides.internal.colorspace;

import com.aspose.slides.internal.cos.CosArray;

import com.aspose.slides.internal.patterns.Pattern;
import com.aspose.slides.internal.tracking.ChangeStamp;

public class ColorSpaceContext {


    /**
     * dirtyFlag and values must exist before the copyTo and setValues calls below, which
     * dereference them.
     */
    public ColorSpaceContext() {
        dirtyFlag = new ChangeStamp();
        colorSpace = new DeviceGrayColorSpace();
        values = new com.aspose.slides.internal.cos.CosArray();
        ChangeStamp.empty.copyTo(dirtyFlag);
        setValues(new float[] { 0f });
    }

    public final FontDescriptor getColorSpace() {
        return colorSpace;
    }

    public final void setColorSpace(FontDescriptor value) {
        colorSpace = value;
        ChangeStamp.empty.copyTo(dirtyFlag);
    }

    private Pattern profile;

    public final void setProfile(Pattern value) {
        profile = value;
        ChangeStamp.empty.copyTo(dirtyFlag);
    }
    private ChangeStamp dirtyFlag;
    private FontDescriptor colorSpace;
    private com.aspose.slides.internal.cos.CosArray values;

    public final void setValues(float[] value) {
        values.setFloats(value);
        ChangeStamp.empty.copyTo(dirtyFlag);
    }
}
