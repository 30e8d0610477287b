package com.aspose.slides.ms.System;

/**
 * A link to an image given as an href, which may be absolute (with a scheme) or relative to the
 * document. Text that is no URI at all is refused by the constructor with a UriFormatException.
 */
public final class ImageReference {
    private final Uri uri;

    public ImageReference(String href) {
        this.uri = new Uri(href, Uri.RELATIVE_OR_ABSOLUTE);
    }

    public boolean isAbsolute() {
        return uri.isAbsoluteUri();
    }

    /** The absolute URI text; only valid when {@link #isAbsolute()}. */
    public String getAbsolute() {
        return uri.getAbsoluteUri();
    }

    /** The reference as relative URI text. */
    public String getRelative() {
        return uri.toString();
    }
}
