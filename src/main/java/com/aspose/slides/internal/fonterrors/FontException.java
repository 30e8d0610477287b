/*
 * An unchecked exception that carries the name of the failing font along with its message and, in
 * the second constructor, a cause.
 */
package com.aspose.slides.internal.fonterrors;

/** A font needed for output could not be loaded. */
public class FontException extends RuntimeException {
    private final String fontName;

    public FontException(String fontName, String message) {
        super(message);
        this.fontName = fontName;
    }

    public FontException(String fontName, String message, Throwable cause) {
        super(message, cause);
        this.fontName = fontName;
    }

    public final String getFontName() {
        return fontName;
    }
}
