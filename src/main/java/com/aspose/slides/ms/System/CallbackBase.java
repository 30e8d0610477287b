package com.aspose.slides.ms.System;

/** Base of task delegates that the engine calls back later. */
public abstract class CallbackBase extends Delegate {
    protected CallbackBase() {
    }
}
