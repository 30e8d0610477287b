/*
 * Unchecked exception for a rendering run that produced no output, optionally carrying the
 * underlying cause.
 */
package com.aspose.slides.internal.context;

/** Rendering could not produce any output. */
public class RenderingException extends RuntimeException {
    public RenderingException(String message) {
        super(message);
    }

    public RenderingException(String message, Throwable cause) {
        super(message, cause);
    }
}
