package com.aspose.slides.internal.support;

/** A forward cursor: moveNext steps on and getCurrent gives the element it stands on. */
public interface Enumerator {
    boolean moveNext();

    Object getCurrent();
}
