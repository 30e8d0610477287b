package com.aspose.slides.internal.svgdoc;

import java.util.Locale;

/**
 * A reference to an external resource as written in an SVG attribute: a data: URI, an absolute
 * URL or a file path, with an optional "#fragment".
 */
public class ResourceUrl {
    private final String href;

    public ResourceUrl(String href) {
        this.href = href == null ? "" : href.trim();
    }

    public final String getHref() {
        return href;
    }

    public final boolean isDataUri() {
        return href.regionMatches(true, 0, "data:", 0, 5);
    }

    /** The part before '#' (the whole text for a data: URI). */
    public final String getLocation() {
        if (isDataUri()) {
            return href;
        }
        int hash = href.indexOf('#');
        return hash < 0 ? href : href.substring(0, hash);
    }

    /** The part after '#', or the empty string. */
    public final String getFragment() {
        if (isDataUri()) {
            return "";
        }
        int hash = href.indexOf('#');
        return hash < 0 ? "" : href.substring(hash + 1);
    }

    /** The media type of a data: URI ("image/png"), or the empty string. */
    public final String getMediaType() {
        if (!isDataUri()) {
            return "";
        }
        int end = href.indexOf(',');
        String head = end < 0 ? href.substring(5) : href.substring(5, end);
        int semi = head.indexOf(';');
        return (semi < 0 ? head : head.substring(0, semi)).trim().toLowerCase(Locale.ROOT);
    }

    @Override
    public String toString() {
        return href;
    }
}
