package com.aspose.slides.ms.System;

/** An object that can make a deep copy of itself. */
public interface DeepCloneable {
    Object deepClone();
}
