package com.aspose.slides.internal.runtime;

/** Makes a fresh default instance of a value type, e.g. to fill a new array of it. */
public interface ObjectFactory {
    Object create();
}
