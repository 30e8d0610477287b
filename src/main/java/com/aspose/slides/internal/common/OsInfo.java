package com.aspose.slides.internal.common;

import com.aspose.slides.internal.util.PlatformDetector;

/** The operating system: 0 Windows, 1 macOS, 2 anything else. */
public final class OsInfo {
    private OsInfo() {
    }

    public static int getPlatformId() {
        return PlatformDetector.getPlatformId();
    }
}
