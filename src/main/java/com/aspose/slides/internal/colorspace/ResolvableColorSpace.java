package com.aspose.slides.internal.colorspace;

public abstract class ResolvableColorSpace extends FontDescriptor {

    @Override
    public com.aspose.slides.internal.cos.CosObject resolveColorSpace() {
        return com.aspose.slides.internal.cos.CosName.of(getName());
    }
}
