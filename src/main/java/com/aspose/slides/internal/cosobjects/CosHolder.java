package com.aspose.slides.internal.cosobjects;

/** Something that stands for a PDF object and can hand out that object. */
public interface CosHolder {
    CosObject getRawObject();
}
