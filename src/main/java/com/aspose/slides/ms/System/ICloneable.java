package com.aspose.slides.ms.System;

/** The name under which some callers know {@link DeepCloneable}. */
public interface ICloneable extends DeepCloneable {
}
