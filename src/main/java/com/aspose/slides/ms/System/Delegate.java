package com.aspose.slides.ms.System;

/** Base of the engine's delegates: small objects wrapping one method to call back. */
public abstract class Delegate {
    protected Delegate() {
    }

    /**
     * Names the method this delegate wraps; delegates that stand for a known method override it with that
     * method's name. By default it is the delegate's own class name.
     */
    public String getDelegateId() {
        return getClass().getName();
    }
}
