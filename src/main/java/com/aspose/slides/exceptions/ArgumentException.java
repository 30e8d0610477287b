/*
 * An argument error that can name the parameter at fault: the name is stored apart from the
 * message, and getMessage adds it to the text only when one was given.
 */
package com.aspose.slides.exceptions;

/** An argument is not valid; carries the name of the parameter when one is given. */
public class ArgumentException extends SystemException {
    private final String paramName;

    public ArgumentException() {
        this("Value does not fall within the expected range.");
    }

    public ArgumentException(String message) {
        super(message);
        this.paramName = null;
    }

    public ArgumentException(String message, Throwable innerException) {
        super(message, innerException);
        this.paramName = null;
    }

    public ArgumentException(String message, String paramName) {
        super(message);
        this.paramName = paramName;
    }

    public ArgumentException(String message, String paramName, Throwable innerException) {
        super(message, innerException);
        this.paramName = paramName;
    }

    public String getParamName() {
        return paramName;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        // A null or empty name leaves the message as it is; for example, message "Bad" with name
        // "index" gives "Bad", a line separator, then "Parameter name: index".
        if (paramName == null || paramName.length() == 0) {
            return message;
        }
        return message + System.lineSeparator() + "Parameter name: " + paramName;
    }
}
