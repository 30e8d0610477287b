package com.aspose.slides;

/**
 * An HTML formatting controller that embeds the presentation's fonts in WOFF format.
 */
public interface IEmbeddedWoffFontsHtmlController extends IHtmlFormattingController {
}
