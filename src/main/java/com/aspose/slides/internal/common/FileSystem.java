/*
 * Tests whether a path names an existing directory or regular file, answering false for a null
 * path rather than throwing.
 */
package com.aspose.slides.internal.common;

import java.io.File;

/** File system tests. */
public final class FileSystem {
    private FileSystem() {
    }

    public static boolean directoryExists(String path) {
        return path != null && new File(path).isDirectory();
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).isFile();
    }
}
