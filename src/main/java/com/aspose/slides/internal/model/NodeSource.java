package com.aspose.slides.internal.model;

/** Where a layout node's items come from. */
public interface NodeSource {
    int getCount();
}
