package com.aspose.slides.ms.System;

/** A delegate that may stand for several targets. */
public abstract class MulticastDelegate extends Delegate {
    protected MulticastDelegate() {
    }
}
