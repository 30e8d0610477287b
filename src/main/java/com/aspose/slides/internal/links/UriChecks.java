package com.aspose.slides.internal.links;

/** Tests on link targets. */
public class UriChecks {
    protected UriChecks() {
    }

    /**
     * Whether the link points at a file of the local machine or network rather than at a web
     * resource or a place in the document: a "file:" URI, a path with a drive letter ("C:\..." or
     * "C:/...") or a UNC path ("\\server\..."). Null or empty gives false.
     */
    public static boolean isLocalResource(String uri) {
        if (uri == null || uri.length() == 0) {
            return false;
        }
        String text = uri.trim();
        if (text.regionMatches(true, 0, "file:", 0, 5)) {
            return true;
        }
        if (text.startsWith("\\\\")) {
            return true;
        }
        return text.length() >= 3 && Character.isLetter(text.charAt(0)) && text.charAt(1) == ':'
                && (text.charAt(2) == '\\' || text.charAt(2) == '/');
    }
}
