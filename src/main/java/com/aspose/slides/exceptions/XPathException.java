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
}
