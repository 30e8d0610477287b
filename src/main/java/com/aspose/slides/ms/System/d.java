package com.aspose.slides.ms.System;

/** The delegate base under the short name some callers use; see {@link Delegate}. */
public abstract class d extends Delegate {
    protected d() {
    }
}
