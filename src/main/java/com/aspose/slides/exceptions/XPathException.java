package com.aspose.slides.exceptions;

/** An error in an XPath expression. */
public class XPathException extends SystemException {
    public XPathException() {
        super("XPath error.");
    }

    public XPathException(String message) {
        super(message);
    }

    public XPathException(String message, Throwable innerException) {
        super(message, innerException);
    }

    /** The exception with its message's {0}-style placeholders filled from args. */
    public static XPathException create(String message, Object... args) {
        return new XPathException(com.aspose.slides.ms.System.StringUtil.format(message, args));
    }
}
