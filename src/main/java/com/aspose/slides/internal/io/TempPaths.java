package com.aspose.slides.internal.io;

import java.io.File;

/**
 * Where temporary files go: the platform's temporary folder (java.io.tmpdir), always given with a
 * trailing separator so a file name can be appended directly.
 */
public final class TempPaths {
    private TempPaths() {
    }

    public static String getTempPath() {
        String path = System.getProperty("java.io.tmpdir");
        if (path == null || path.length() == 0) {
            path = ".";
        }
        return path.endsWith(File.separator) ? path : path + File.separator;
    }
}
