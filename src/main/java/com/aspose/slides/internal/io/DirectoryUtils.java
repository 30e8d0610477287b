package com.aspose.slides.internal.io;

import java.io.File;
import java.util.ArrayList;

/** Lists the files and sub-directories of a directory, by their full paths, sorted by name. */
public final class DirectoryUtils {
    private DirectoryUtils() {
    }

    public static boolean exists(String path) {
        return path != null && new File(path).isDirectory();
    }

    /** The files directly in the directory; empty when it cannot be read. */
    public static String[] getFiles(String path) {
        return list(path, true);
    }

    /** The sub-directories directly in the directory; empty when it cannot be read. */
    public static String[] getDirectories(String path) {
        return list(path, false);
    }

    private static String[] list(String path, boolean files) {
        File[] entries = new File(path).listFiles();
        if (entries == null) {
            return new String[0];
        }
        ArrayList<String> result = new ArrayList<String>();
        for (File entry : entries) {
            if (files ? entry.isFile() : entry.isDirectory()) {
                result.add(entry.getPath());
            }
        }
        java.util.Collections.sort(result);
        return result.toArray(new String[0]);
    }
}
