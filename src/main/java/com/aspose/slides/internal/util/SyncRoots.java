package com.aspose.slides.internal.util;

/** Shared locks. */
public final class SyncRoots {
    private static final Object FONT_LOCK = new Object();

    private SyncRoots() {
    }

    /** The lock held while the shared font data is read or changed. */
    public static Object getFontLock() {
        return FONT_LOCK;
    }
}
