package com.aspose.slides.internal.pdfobjects;

import com.aspose.slides.internal.cos.ResourceCache;

/** Something that carries a resource dictionary (a page, form, pattern or shading). */
public interface ResourceOwner {
    ResourceCache getResources();
}
