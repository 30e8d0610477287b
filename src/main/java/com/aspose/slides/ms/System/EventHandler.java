package com.aspose.slides.ms.System;

/** A callback for an event: the sender and the event's data. */
public abstract class EventHandler<T> extends Delegate {
    public abstract void invoke(Object sender, T e);
}
