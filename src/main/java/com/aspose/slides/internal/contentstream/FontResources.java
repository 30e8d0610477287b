package com.aspose.slides.internal.contentstream;

/** Gives the id (the page height) used to build the vertical flip of pattern resources. */
public interface FontResources {
    float getId();
}
