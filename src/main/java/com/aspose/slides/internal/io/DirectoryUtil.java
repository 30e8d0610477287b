package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentNullException;

import java.io.File;

/** Directory listings and tests. */
public final class DirectoryUtil {
    private DirectoryUtil() {
    }

    public static boolean isDirectory(String path) {
        return path != null && path.length() > 0 && new File(path).isDirectory();
    }

    /** The full paths of the files in a directory, sorted; a missing directory gives none. */
    public static String[] getFiles(String path) {
        return list(path, true);
    }

    public static String[] getDirectories(String path) {
        return list(path, false);
    }

    private static String[] list(String path, boolean files) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        File[] entries = new File(path).listFiles();
        if (entries == null) {
            return new String[0];
        }
        java.util.ArrayList<String> result = new java.util.ArrayList<String>();
        for (File f : entries) {
            if (files ? f.isFile() : f.isDirectory()) {
                result.add(f.getPath());
            }
        }
        java.util.Collections.sort(result);
        return result.toArray(new String[0]);
    }

    /** The directory of the system's executables (the first entry of PATH, else /system/bin). */
    public static String getSystemDirectory() {
        String path = System.getenv("PATH");
        if (path != null && path.length() > 0) {
            return path.split(File.pathSeparator)[0];
        }
        return "/system/bin";
    }
}
