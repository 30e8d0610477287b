package com.aspose.slides;

/**
 * A formatter that lays out the HTML written for a presentation: the document, slide and shape
 * wrappers and the styles around them.
 */
public interface IHtmlFormatter {
}
