package com.aspose.slides.ms.System;

/** The delegate base under the name some callers use; see {@link Delegate}. */
public abstract class SimpleDelegate extends Delegate {
    protected SimpleDelegate() {
    }
}
