package com.aspose.slides.internal.content;

/** Gives the page height that text and XObject operators flip y coordinates against. */
public interface TextMetrics {
    float getPageHeight();
}
