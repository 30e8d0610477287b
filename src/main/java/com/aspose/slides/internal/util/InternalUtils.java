package com.aspose.slides.internal.util;

import java.io.File;
import java.net.URI;

/** Helpers of the media and link code. */
public final class InternalUtils {
    private InternalUtils() {
    }

    /** Records an error that the caller recovers from. */
    public static void ignoreException(Throwable e) {
        CommonUtils.handleException(e);
    }

    /**
     * The target of an external link to the file or address: a URL with a scheme (http:, file:
     * ...) stays as it is; a local path becomes a file: URI.
     */
    public static String toLinkTarget(String linkPath) {
        if (linkPath == null || linkPath.isEmpty()) {
            return linkPath;
        }
        int colon = linkPath.indexOf(':');
        if (colon > 1 && linkPath.substring(0, colon).matches("[A-Za-z][A-Za-z0-9+.-]*")) {
            return linkPath;
        }
        try {
            URI uri = new File(linkPath).toURI();
            return uri.toString();
        } catch (RuntimeException e) {
            return linkPath;
        }
    }
}
