/*
 * Keeps the parsed view properties element together with a map from each slide to its outline-view
 * collapsed flag; both stay null until set, and the view properties reader is what fills and reads
 * them.
 */
package com.aspose.slides;

/**
 * Holds the view properties element of a presentation and per-slide flags from its outline view.
 */
class ViewPropertiesState extends AxisFormatBase {

    private com.aspose.slides.internal.odf.ViewPropertiesElementData viewProperties;

    public com.aspose.slides.internal.odf.ViewPropertiesElementData getViewProperties() {
        return viewProperties;
    }

    public void setViewProperties(com.aspose.slides.internal.odf.ViewPropertiesElementData value) {
        viewProperties = value;
    }

    /**
     * Keyed by slide, with the Boolean holding that slide's collapsed flag from its outline entry.
     */
    private com.aspose.slides.Collections.Generic.Dictionary<IBaseSlide, Boolean> slideVisibility;

    public com.aspose.slides.Collections.Generic.Dictionary<IBaseSlide, Boolean> getSlideVisibility() {
        return slideVisibility;
    }

    public void setSlideVisibility(com.aspose.slides.Collections.Generic.Dictionary<IBaseSlide, Boolean> value) {
        slideVisibility = value;
    }
}
