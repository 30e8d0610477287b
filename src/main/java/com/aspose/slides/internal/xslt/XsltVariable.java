package com.aspose.slides.internal.xslt;

/**
 * A variable that an {@link XsltContext} resolves for an XPath expression.
 */
public interface XsltVariable
{
}
