package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionListData;

/**
 * A new state is visible, not locked, not printable, and has no background.
 */
class LayoutSlideState extends ThemeStyleHolder {
    private boolean visible = true;
    private String label = "";
    private boolean locked;
    private boolean printable;
    /**
     * Created up front, so getDefaults never returns null unless a subclass changes it.
     */
    private FormatDefaults defaults = new FormatDefaults();
    private ExtensionListData background;

    public final boolean isVisible() {
        return visible;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String value) {
        label = value;
    }

    public final void setVisible(boolean value) {
        visible = value;
    }

    public final boolean isLocked() {
        return locked;
    }

    public final void setPrintable(boolean value) {
        printable = value;
    }

    public final FormatDefaults getDefaults() {
        return defaults;
    }

    public final void setLocked(boolean value) {
        locked = value;
    }

    public final void setBackground(ExtensionListData value) {
        background = value;
    }

    public final boolean isPrintable() {
        return printable;
    }

    public final ExtensionListData getBackground() {
        return background;
    }
}
