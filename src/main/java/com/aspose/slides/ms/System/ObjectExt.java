package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link ObjectComparer} tests. */
public final class ObjectExt extends ObjectComparer {
    private ObjectExt() {
    }
}
