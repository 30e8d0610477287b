package com.aspose.slides.ms.System;

/** Base of the engine's delegates: small objects wrapping one method to call back. */
public abstract class Delegate {
    protected Delegate() {
    }
}
