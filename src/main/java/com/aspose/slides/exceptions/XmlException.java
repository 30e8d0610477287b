package com.aspose.slides.exceptions;

/** An XML text is not well formed or not valid; may carry the line and column of the fault. */
public class XmlException extends SystemException {
    private final int lineNumber;
    private final int linePosition;

    public XmlException() {
        this("An XML error has occurred.");
    }

    public XmlException(String message) {
        super(message);
        this.lineNumber = 0;
        this.linePosition = 0;
    }

    public XmlException(String message, Throwable innerException) {
        super(message, innerException);
        this.lineNumber = 0;
        this.linePosition = 0;
    }

    /** A message with a {0} placeholder filled by the argument. */
    public XmlException(String format, String arg) {
        super(format.indexOf("{0}") >= 0 ? format.replace("{0}", arg == null ? "" : arg) : format);
        this.lineNumber = 0;
        this.linePosition = 0;
    }

    public XmlException(String message, Throwable innerException, int lineNumber, int linePosition) {
        super(message, innerException);
        this.lineNumber = lineNumber;
        this.linePosition = linePosition;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public int getLinePosition() {
        return linePosition;
    }
}
