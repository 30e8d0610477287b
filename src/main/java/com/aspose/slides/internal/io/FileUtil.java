package com.aspose.slides.internal.io;

import java.io.File;

/** File tests and opening. */
public final class FileUtil {
    private FileUtil() {
    }

    /** True when the path names an existing file (not a directory). */
    public static boolean exists(String path) {
        return path != null && new File(path).isFile();
    }

    /** Opens an existing file for reading (FileMode.Open, FileAccess.Read). */
    public static FileStream openRead(String path) {
        return new FileStream(path, 3, FileStream.READ);
    }
}
