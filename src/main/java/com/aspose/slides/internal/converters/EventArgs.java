package com.aspose.slides.internal.converters;

import com.aspose.slides.exceptions.XmlSchemaException;

/**
 * The data of a schema validation event: the exception that describes the problem and whether it
 * is an error or only a warning.
 */
public class EventArgs {
    public static final int SEVERITY_ERROR = 0;
    public static final int SEVERITY_WARNING = 1;

    private final XmlSchemaException exception;
    private final int severity;

    public EventArgs(XmlSchemaException exception, int severity) {
        this.exception = exception;
        this.severity = severity;
    }

    public XmlSchemaException getException() {
        return exception;
    }

    public String getMessage() {
        return exception == null ? null : exception.getMessage();
    }

    public int getSeverity() {
        return severity;
    }

    public boolean isWarning() {
        return severity == SEVERITY_WARNING;
    }
}
