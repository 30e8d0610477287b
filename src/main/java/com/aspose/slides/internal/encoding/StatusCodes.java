package com.aspose.slides.internal.encoding;

/**
 * Results of looking a character up in a font encoding when it has no code there. All are
 * negative, so they can never be mistaken for a code or used as an index into a width table.
 */
public final class StatusCodes {
    public static final int UNMAPPED = -1;
    public static final int NOT_FOUND = -1;
    public static final int NOT_ENCODED = -1;
    public static final int fallbackCode = -1;

    private StatusCodes() {
    }
}
