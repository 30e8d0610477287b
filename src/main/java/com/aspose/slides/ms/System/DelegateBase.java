package com.aspose.slides.ms.System;

/** Base of the delegates that can be invoked asynchronously. */
public abstract class DelegateBase extends Delegate {
    protected DelegateBase() {
    }
}
