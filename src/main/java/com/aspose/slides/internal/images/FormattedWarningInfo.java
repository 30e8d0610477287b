package com.aspose.slides.internal.images;

import com.aspose.slides.internal.diagnostics.LoadWarning;

/**
 * A warning with its text and warning type, sent to the warning callback like any
 * {@link LoadWarning}.
 */
public class FormattedWarningInfo extends LoadWarning {
    public FormattedWarningInfo(String description, int warningType) {
        super(description, warningType);
    }
}
