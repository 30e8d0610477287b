package com.aspose.slides;

/**
 * Gives the content (MIME) type of the data it stands for, such as the format of font data
 * embedded in HTML output.
 */
abstract class ContentTypeProvider {
    public abstract String getContentType();
}
