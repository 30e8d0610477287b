package com.aspose.slides.internal.images;

/**
 * The warning LoadOptions sends when it warns with no text of its own; it is sent like a
 * {@link DefaultWarning}.
 */
public class GenericWarningInfo extends DefaultWarning {
    public GenericWarningInfo() {
        super();
    }
}
