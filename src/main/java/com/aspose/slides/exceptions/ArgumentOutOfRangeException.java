/*
 * Adds to ArgumentException a place for the value that was rejected; only the three-argument
 * constructor sets it, and every other constructor leaves it null.
 */
package com.aspose.slides.exceptions;

/** An argument lies outside its allowed range. Note the .NET order: parameter name first. */
public class ArgumentOutOfRangeException extends ArgumentException {
    private final Object actualValue;

    public ArgumentOutOfRangeException() {
        super("Specified argument was out of the range of valid values.");
        this.actualValue = null;
    }

    public ArgumentOutOfRangeException(String paramName) {
        super("Specified argument was out of the range of valid values.", paramName);
        this.actualValue = null;
    }

    public ArgumentOutOfRangeException(String paramName, String message) {
        super(message, paramName);
        this.actualValue = null;
    }

    /**
     * The name goes to the base class as its second argument, after the message, and the value is
     * kept only here.
     */
    public ArgumentOutOfRangeException(String paramName, Object actualValue, String message) {
        super(message, paramName);
        this.actualValue = actualValue;
    }

    public ArgumentOutOfRangeException(String message, Throwable innerException) {
        super(message, innerException);
        this.actualValue = null;
    }

    /**
     * The value is not part of getMessage, so callers who want it must read it here.
     */
    public Object getActualValue() {
        return actualValue;
    }
}
