package com.aspose.slides.internal.io;

import java.io.File;

/** File tests. */
public final class FileUtil {
    private FileUtil() {
    }

    /** True when the path names an existing file (not a directory). */
    public static boolean exists(String path) {
        return path != null && new File(path).isFile();
    }
}
