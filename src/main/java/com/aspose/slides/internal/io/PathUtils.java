package com.aspose.slides.internal.io;

import java.io.File;

/** File path operations. */
public final class PathUtils {
    private PathUtils() {
    }

    /** The second path joined to the first; an absolute second path, or an empty first, is taken as is. */
    public static String combine(String path1, String path2) {
        if (path1 == null || path2 == null) {
            throw new IllegalArgumentException(path1 == null ? "path1" : "path2");
        }
        if (path1.isEmpty() || new File(path2).isAbsolute()) {
            return path2;
        }
        if (path2.isEmpty()) {
            return path1;
        }
        char last = path1.charAt(path1.length() - 1);
        if (last == '/' || last == File.separatorChar) {
            return path1 + path2;
        }
        return path1 + File.separator + path2;
    }

    /** The absolute form of the path, with "." and ".." resolved. */
    public static String getFullPath(String path) {
        return new File(path).getAbsoluteFile().toPath().normalize().toString();
    }

    public static String getFileName(String path) {
        int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return path.substring(i + 1);
    }

    /** The file name without directory and without the last extension ("a/b.c.txt" gives "b.c"). */
    public static String getFileNameWithoutExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public static String getExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }
}
