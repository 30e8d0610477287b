package com.aspose.slides.internal.io;

/** The name under which some callers reach the {@link PathUtil} operations. */
public final class Path extends PathUtil {
    private Path() {
    }
}
