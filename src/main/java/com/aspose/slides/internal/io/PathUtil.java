package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentNullException;

/** File path text operations with .NET Path semantics ('/' and '\\' both separate). */
public class PathUtil {
    protected PathUtil() {
    }

    private static boolean isSeparator(char c) {
        return c == '/' || c == '\\';
    }

    private static int lastSeparator(String path) {
        return Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
    }

    /** The second path appended to the first with one separator; a rooted second path wins. */
    public static String combinePath(String first, String second) {
        if (first == null || second == null) {
            throw new ArgumentNullException(first == null ? "path1" : "path2");
        }
        if (second.length() == 0) {
            return first;
        }
        if (first.length() == 0 || isSeparator(second.charAt(0)) || second.length() > 1 && second.charAt(1) == ':') {
            return second;
        }
        return isSeparator(first.charAt(first.length() - 1)) ? first + second : first + java.io.File.separatorChar + second;
    }

    /** The extension with its dot (".pptx"), or "" when there is none. */
    public static String getExtension(String path) {
        if (path == null) {
            return null;
        }
        int dot = path.lastIndexOf('.');
        return dot > lastSeparator(path) && dot < path.length() - 1 ? path.substring(dot) : "";
    }

    public static String getFileName(String path) {
        return path == null ? null : path.substring(lastSeparator(path) + 1);
    }

    public static String getFileNameWithoutExtension(String path) {
        if (path == null) {
            return null;
        }
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public static String getDirectoryName(String path) {
        if (path == null) {
            return null;
        }
        int sep = lastSeparator(path);
        return sep < 0 ? "" : path.substring(0, sep);
    }

    /** The path with its extension replaced (extension with or without the dot; null removes it). */
    public static String changeExtension(String path, String extension) {
        if (path == null) {
            return null;
        }
        int dot = path.lastIndexOf('.');
        String stem = dot > lastSeparator(path) ? path.substring(0, dot) : path;
        if (extension == null) {
            return stem;
        }
        if (extension.length() == 0) {
            return stem + ".";
        }
        return stem + (extension.charAt(0) == '.' ? extension : "." + extension);
    }
}
