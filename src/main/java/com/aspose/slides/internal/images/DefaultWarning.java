package com.aspose.slides.internal.images;

import com.aspose.slides.internal.diagnostics.LoadWarning;

/**
 * The warning sent when a load raises a warning with no text of its own: the callback receives
 * no description and warning type 0.
 */
public class DefaultWarning extends LoadWarning {
    public DefaultWarning() {
        super(null, 0);
    }
}
