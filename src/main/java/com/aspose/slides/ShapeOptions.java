/*
 * A property holder for shape options: enabled, locked and visible flags, label, description and
 * tooltip strings, and two ODF-typed objects. Each getter returns the value last given to the
 * matching setter, with no checks or conversion.
 */
package com.aspose.slides;

class ShapeOptions extends ShapeFormatBase {
    /**
     * Starts true, while locked and visible start false and every reference field starts null.
     */
    private boolean enabled = true;
    private com.aspose.slides.internal.odf.Transform2D2 styleData;
    private String label;
    private boolean locked;
    private boolean visible;
    private String description;
    private String tooltip;
    /**
     * Read and written through getOutline and setOutline; no method here inspects the value.
     */
    private com.aspose.slides.internal.odf.ExtensionListData shapeOutline;

    public final String getDescription() {
        return description;
    }

    public final com.aspose.slides.internal.odf.Transform2D2 getStyleData() {
        return styleData;
    }

    public final void setOutline(com.aspose.slides.internal.odf.ExtensionListData value) {
        shapeOutline = value;
    }

    public final void setStyleData(com.aspose.slides.internal.odf.Transform2D2 value) {
        styleData = value;
    }

    public final void setLabel(String value) {
        label = value;
    }

    public final void setVisible(boolean value) {
        visible = value;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final String getLabel() {
        return label;
    }

    public final void setDescription(String value) {
        description = value;
    }

    public final void setLocked(boolean value) {
        locked = value;
    }

    public final com.aspose.slides.internal.odf.ExtensionListData getOutline() {
        return shapeOutline;
    }

    public final void setTooltip(String value) {
        tooltip = value;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public final String getTooltip() {
        return tooltip;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isLocked() {
        return locked;
    }
}
