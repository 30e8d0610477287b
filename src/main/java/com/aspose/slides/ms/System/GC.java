package com.aspose.slides.ms.System;

/** Garbage collector hints. Java has no per-object finalization switch, so these only check the argument. */
public class GC {
    protected GC() {
    }

    public static void suppressFinalize(Object obj) {
        if (obj == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("obj");
        }
    }

    public static void collect() {
        System.gc();
    }
}
