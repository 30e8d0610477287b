package com.aspose.slides.internal.io;

import java.io.File;

/** File existence tests. */
public final class FileSystem {
    private FileSystem() {
    }

    /** Whether a file (not a directory) exists at the path; null or "" gives false. */
    public static boolean exists(String path) {
        return path != null && path.length() > 0 && new File(path).isFile();
    }
}
