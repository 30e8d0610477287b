package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentException;

/** File path text operations (see {@link PathUtil}) and the decoding of a stored path to its name. */
public class PathHelper extends PathUtil {
    protected PathHelper() {
    }

    /**
     * The file name that a stored path ends in (the whole text when it has no separator). Throws
     * ArgumentException when the path holds a character that no path may hold ('"', '<', '>',
     * '|' or a control character below 32).
     */
    public static String decode(String path) {
        if (path == null) {
            return null;
        }
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            if (c == '"' || c == '<' || c == '>' || c == '|' || c < 32) {
                throw new ArgumentException("Illegal characters in path.");
            }
        }
        return getFileName(path);
    }
}
