package com.aspose.slides.ms.System;

/** The name under which some callers reach {@link GC}. */
public final class Finalization extends GC {
    private Finalization() {
    }
}
