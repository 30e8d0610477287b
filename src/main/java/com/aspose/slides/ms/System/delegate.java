package com.aspose.slides.ms.System;

/** The delegate base under the lower-case name some callers use; see {@link Delegate}. */
public abstract class delegate extends Delegate {
    protected delegate() {
    }
}
