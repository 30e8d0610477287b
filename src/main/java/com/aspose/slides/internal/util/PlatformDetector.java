package com.aspose.slides.internal.util;

/** The operating system: 0 Windows, 1 macOS, 2 anything else (Linux, Android). */
public final class PlatformDetector {
    private PlatformDetector() {
    }

    public static int getPlatformId() {
        String os = System.getProperty("os.name", "").toLowerCase(java.util.Locale.ROOT);
        if (os.startsWith("windows")) {
            return 0;
        }
        if (os.startsWith("mac")) {
            return 1;
        }
        return 2;
    }
}
