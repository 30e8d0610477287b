package com.aspose.slides.internal.images;

import com.aspose.slides.internal.diagnostics.LoadWarning;

/**
 * A warning with its text and warning type, sent to the warning callback like any
 * {@link LoadWarning}.
 */
public class DataValueWarning extends LoadWarning {
    public DataValueWarning(String description, int warningType) {
        super(description, warningType);
    }
}
