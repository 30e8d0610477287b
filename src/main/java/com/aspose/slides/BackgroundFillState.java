/*
 * Holds a fill value and an enabled flag on top of ThemeStyleHolder through plain getters and
 * setters; the flag starts as true until setEnabled changes it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionListData;

class BackgroundFillState extends ThemeStyleHolder {
    private ExtensionListData fill;
    private boolean enabled = true;

    public final boolean isEnabled() {
        return enabled;
    }

    public final ExtensionListData getFill() {
        return fill;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public final void setFill(ExtensionListData value) {
        fill = value;
    }
}
