package com.aspose.slides.internal.cos;

/** Something that stands for a PDF object and can hand out that object. */
public interface CosHolder {
    CosObject getRawObject();
}
