package com.aspose.slides.exceptions;

/**
 * A schema is not valid, or a value does not meet its schema type. The message may hold {0}-style
 * placeholders filled from the arguments; the source position says where the fault was found.
 */
public class XmlSchemaException extends SystemException {
    private final String rawMessage;
    private final String[] args;
    private String sourceUri;
    private int lineNumber;
    private int linePosition;
    private final Object sourceSchemaObject;

    public XmlSchemaException() {
        this("A schema error has occurred.", (String[]) null, null, null, 0, 0, null);
    }

    public XmlSchemaException(String message) {
        this(message, (String[]) null, null, null, 0, 0, null);
    }

    public XmlSchemaException(String message, Throwable innerException) {
        this(message, (String[]) null, innerException, null, 0, 0, null);
    }

    public XmlSchemaException(String message, String arg) {
        this(message, new String[] {arg}, null, null, 0, 0, null);
    }

    public XmlSchemaException(String message, String[] args) {
        this(message, args, null, null, 0, 0, null);
    }

    /** An error about a schema object (a facet, a declaration). */
    public XmlSchemaException(String message, Object sourceSchemaObject) {
        this(message, (String[]) null, null, null, 0, 0, sourceSchemaObject);
    }

    /** An error about a schema object, with one argument for the message. */
    public XmlSchemaException(String message, String arg, Object sourceSchemaObject) {
        this(message, new String[] {arg}, null, null, 0, 0, sourceSchemaObject);
    }

    /** An error with one argument, found at the given place of a document. */
    public XmlSchemaException(String message, String arg, String sourceUri, int lineNumber, int linePosition) {
        this(message, new String[] {arg}, null, sourceUri, lineNumber, linePosition, null);
    }

    public XmlSchemaException(String message, String[] args, Throwable innerException, String sourceUri,
            int lineNumber, int linePosition, Object sourceSchemaObject) {
        super(format(message, args), innerException);
        this.rawMessage = message;
        this.args = args;
        this.sourceUri = sourceUri;
        this.lineNumber = lineNumber;
        this.linePosition = linePosition;
        this.sourceSchemaObject = sourceSchemaObject;
    }

    private static String format(String message, String[] args) {
        if (message == null || args == null) {
            return message;
        }
        String text = message;
        for (int i = 0; i < args.length; i++) {
            text = text.replace("{" + i + "}", args[i] == null ? "" : args[i]);
        }
        return text;
    }

    /** Tags the error with where it was found. */
    public void setSource(String sourceUri, int lineNumber, int linePosition) {
        this.sourceUri = sourceUri;
        this.lineNumber = lineNumber;
        this.linePosition = linePosition;
    }

    public String getRawMessage() {
        return rawMessage;
    }

    public String[] getArgs() {
        return args;
    }

    public String getSourceUri() {
        return sourceUri;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public int getLinePosition() {
        return linePosition;
    }

    public Object getSourceSchemaObject() {
        return sourceSchemaObject;
    }
}
