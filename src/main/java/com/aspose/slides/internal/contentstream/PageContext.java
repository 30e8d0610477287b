package com.aspose.slides.internal.contentstream;

/** The page a content stream is drawn on; operators flip y against its height. */
public interface PageContext {
    float getHeight();

    float getPageHeight();
}
