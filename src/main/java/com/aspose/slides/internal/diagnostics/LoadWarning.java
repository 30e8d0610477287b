package com.aspose.slides.internal.diagnostics;

import com.aspose.slides.IWarningCallback;

/**
 * A warning raised while a presentation loads: its text and its level (the warning type the
 * callback receives).
 */
public class LoadWarning {
    private final String description;
    private final int warningType;

    public LoadWarning(String description, int warningType) {
        this.description = description;
        this.warningType = warningType;
    }

    public String getDescription() {
        return description;
    }

    public int getWarningType() {
        return warningType;
    }

    /** Hands the warning to the callback; a null callback drops it. */
    public void sendWarning(IWarningCallback callback) {
        if (callback != null) {
            callback.warning(description, warningType);
        }
    }
}
