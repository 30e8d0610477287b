package com.aspose.slides.internal.xslt;

/**
 * A function that an {@link XsltContext} resolves for an XPath expression.
 */
public interface XsltFunction
{
}
