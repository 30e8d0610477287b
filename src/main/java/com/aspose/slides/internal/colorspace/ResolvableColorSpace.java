/*
 * Base for color spaces that resolve to a plain COS name built from whatever getName returns in
 * the subclass.
 */
package com.aspose.slides.internal.colorspace;

import com.aspose.slides.internal.cos.CosObject;

import com.aspose.slides.internal.cos.CosName;

public abstract class ResolvableColorSpace extends FontDescriptor {

    @Override
    public com.aspose.slides.internal.cos.CosObject resolveColorSpace() {
        return com.aspose.slides.internal.cos.CosName.of(getName());
    }
}
