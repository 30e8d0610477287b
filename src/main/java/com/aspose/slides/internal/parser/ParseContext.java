package com.aspose.slides.internal.parser;

import java.util.ArrayList;

/**
 * The state of a document being read: the path of elements opened so far, so that a check on a
 * child can say where it stands.
 */
public class ParseContext {
    private final ArrayList<String> path = new ArrayList<String>();

    /** Records that an element was opened. */
    public void enter(String qualifiedName) {
        path.add(qualifiedName);
    }

    /** Records that the innermost open element was closed. */
    public void leave() {
        if (path.isEmpty()) {
            throw new IllegalStateException("No element is open.");
        }
        path.remove(path.size() - 1);
    }

    public int getDepth() {
        return path.size();
    }

    /** The open elements from the outermost, e.g. "/fo:root/fo:page-sequence". */
    public String getPath() {
        StringBuilder sb = new StringBuilder();
        for (String name : path) {
            sb.append('/').append(name);
        }
        return sb.toString();
    }
}
