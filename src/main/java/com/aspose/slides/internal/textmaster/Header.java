package com.aspose.slides.internal.textmaster;

/**
 * The colour scheme atom under the name the slide converters use; see {@link HeaderRecord}.
 */
public class Header extends HeaderRecord {
    public Header() {
    }
}
